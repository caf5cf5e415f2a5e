-- Analysis "rmxlog": the data files of the app, local ones and the HFSQL server's, with the
-- fields and types the code uses. The runtime stand-in runs this script when it opens the
-- database and creates the files that are missing. Types: TEXT, INT (4-byte integer),
-- INTEGER (8-byte integer; as primary key the automatic identifier), REAL, BOOLEAN (0/1), and
-- the text-stored TEXT_DATE (AAAAMMJJ), TEXT_TIME (HHMMSSCC), TEXT_DATETIME, TEXT_DURATION.

-- Local files (on the device)
CREATE TABLE IF NOT EXISTS langue (idlangue INTEGER PRIMARY KEY AUTOINCREMENT, langue TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS autologin (dateeautologin TEXT_DATE DEFAULT '', autologinactive BOOLEAN DEFAULT 0,
	loginutilisateur TEXT DEFAULT '', passworutilisateur TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS mouvement2 (idmouvement2 INTEGER PRIMARY KEY AUTOINCREMENT, bl TEXT DEFAULT '',
	datechauffeur TEXT_DATE DEFAULT '', idchauffeur TEXT DEFAULT '', plaque TEXT DEFAULT '', closed INT DEFAULT 0,
	laststatus TEXT DEFAULT '', ifo_id_mvt_serveur INTEGER DEFAULT 0, siteproduction TEXT DEFAULT '',
	sitetemporaire TEXT DEFAULT '', lastlatitude REAL DEFAULT 0, lastlongitude REAL DEFAULT 0);
CREATE TABLE IF NOT EXISTS statuts (idstatuts INTEGER PRIMARY KEY AUTOINCREMENT, idmouvement2 INTEGER DEFAULT 0,
	datechauffeur TEXT_DATE DEFAULT '', heurechauffeur TEXT_TIME DEFAULT '', statut TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS geoloc (idmouvement2 INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS liste_fonctions_locales (fonctionfr TEXT DEFAULT '', fonctionnl TEXT DEFAULT '',
	fonctionen TEXT DEFAULT '', codefonction TEXT DEFAULT '', codeprogramme TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS liste_fonctions_langue (idliste_fonctions_langue INTEGER PRIMARY KEY AUTOINCREMENT,
	fonctionlangue TEXT DEFAULT '', codefonction TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS liste_fonctions_replicated (categoriefonction TEXT DEFAULT '', codefonction TEXT DEFAULT '',
	codeprogramme TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS typeabsences (abs_fr TEXT DEFAULT '', abs_nl TEXT DEFAULT '', abs_en TEXT DEFAULT '',
	codesap TEXT DEFAULT '', codeprogramme TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS type_absence_langue (idtype_absence_langue INTEGER PRIMARY KEY AUTOINCREMENT,
	abs_langue TEXT DEFAULT '', codesap TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS miseajoursite (fonctions TEXT DEFAULT '', plants TEXT DEFAULT '', absences TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS sitermxlocal (site TEXT DEFAULT '');

-- Files of the HFSQL server
CREATE TABLE IF NOT EXISTS mouvementserveur (idmouvementserveur INTEGER PRIMARY KEY AUTOINCREMENT,
	idchauffeur TEXT DEFAULT '', plaque TEXT DEFAULT '', bl TEXT DEFAULT '', laststatus TEXT DEFAULT '',
	sitetproduction TEXT DEFAULT '', capacity TEXT DEFAULT '', sitetemporaire TEXT DEFAULT '',
	datechauffeur TEXT_DATE DEFAULT '', lastlatitude REAL DEFAULT 0, lastlongitude REAL DEFAULT 0);
CREATE TABLE IF NOT EXISTS identificationplaqueserveur (plaque TEXT DEFAULT '', sitededie TEXT DEFAULT '',
	capacity TEXT DEFAULT '', sitetemporaire TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS loginpasswserveur (login TEXT DEFAULT '', password TEXT DEFAULT '', numsap TEXT DEFAULT '',
	langue TEXT DEFAULT '', email TEXT DEFAULT '', numfa TEXT DEFAULT '', fonctionutilisateur TEXT DEFAULT '',
	chauffeur TEXT DEFAULT '', site TEXT DEFAULT '', forget INT DEFAULT 0);
CREATE TABLE IF NOT EXISTS liste_fonctions (codeprogramme TEXT DEFAULT '', codefonction TEXT DEFAULT '',
	categoriefonction TEXT DEFAULT '', fonctionfr TEXT DEFAULT '', fonctionnl TEXT DEFAULT '', fonctionen TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS miseajourserveur (plants TEXT DEFAULT '', fonctions TEXT DEFAULT '', absences TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS sitermxserveur (site TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS listeinfoandroid (imei TEXT DEFAULT '', utilisateur TEXT DEFAULT '',
	versionbconnect TEXT DEFAULT '', login TEXT DEFAULT '', holcimpolicy BOOLEAN DEFAULT 0);
CREATE TABLE IF NOT EXISTS prestations_login_serveur (idprestations_login_serveur INTEGER PRIMARY KEY AUTOINCREMENT,
	logindate TEXT DEFAULT '', login TEXT DEFAULT '', date TEXT_DATE DEFAULT '', heure TEXT_TIME DEFAULT '',
	lastline BOOLEAN DEFAULT 0, heurefin TEXT_TIME DEFAULT '', state TEXT DEFAULT '', no_pause INT DEFAULT 0,
	remarquepause TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS hrrprestations_serveur (idhrrprestations_serveur INTEGER PRIMARY KEY AUTOINCREMENT,
	heuredebut TEXT_TIME DEFAULT '', heurefin TEXT_TIME DEFAULT '', fonctionutilisateur TEXT DEFAULT '',
	dureeprestation TEXT_DURATION DEFAULT '', site TEXT DEFAULT '', idprestations_login_serveur INTEGER DEFAULT 0,
	state TEXT DEFAULT '', heuresysteme TEXT_TIME DEFAULT '');
CREATE TABLE IF NOT EXISTS qrcode (site TEXT DEFAULT '', qrcode_site TEXT DEFAULT '', dateqrcode TEXT_DATE DEFAULT '',
	heureqrcode TEXT_TIME DEFAULT '');
CREATE TABLE IF NOT EXISTS agendaserver (idagendaserver INTEGER PRIMARY KEY AUTOINCREMENT,
	datedebut TEXT_DATETIME DEFAULT '', datefin TEXT_DATETIME DEFAULT '', titre TEXT DEFAULT '', contenu TEXT DEFAULT '',
	categorie TEXT DEFAULT '', utilisateur TEXT DEFAULT '', info_id_agendalocal INT DEFAULT 0, modify BOOLEAN DEFAULT 0);
CREATE TABLE IF NOT EXISTS agendatemporaire (idagendatemporaire INTEGER PRIMARY KEY AUTOINCREMENT,
	dareference TEXT DEFAULT '', codetemporaire TEXT DEFAULT '', datedebut TEXT_DATETIME DEFAULT '',
	datefin TEXT_DATETIME DEFAULT '', titre TEXT DEFAULT '', contenu TEXT DEFAULT '', categorie TEXT DEFAULT '',
	utilisateur TEXT DEFAULT '', info_id_agendalocal INT DEFAULT 0, modify BOOLEAN DEFAULT 0, couleurfond INT DEFAULT 0,
	infobulle TEXT DEFAULT '', codelien TEXT DEFAULT '');
CREATE TABLE IF NOT EXISTS ws_transfert (idws_transfert INTEGER PRIMARY KEY AUTOINCREMENT, bl TEXT DEFAULT '',
	shipto TEXT DEFAULT '', onss TEXT DEFAULT '', tva TEXT DEFAULT '', etat TEXT DEFAULT '', id_nat_number TEXT DEFAULT '',
	heure_write TEXT_TIME DEFAULT '', date_write TEXT_DATE DEFAULT '', heure_send TEXT_TIME DEFAULT '',
	date_send TEXT_DATE DEFAULT '', date_received TEXT_DATE DEFAULT '', heure_received TEXT_TIME DEFAULT '',
	ref_onss TEXT DEFAULT '', commentaire TEXT DEFAULT '');
