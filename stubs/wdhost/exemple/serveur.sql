-- Example rows for the server's files (README "Start"): one user and his function.
INSERT INTO loginpasswserveur (login, password, numsap, langue, email, numfa, fonctionutilisateur, chauffeur, site)
	VALUES ('jdupont', 'secret', '1001', 'EN', 'j.dupont@example.com', 'BE01', 'P01', 'Jean Dupont', 'PLANT1');
INSERT INTO liste_fonctions (codeprogramme, codefonction, categoriefonction, fonctionfr, fonctionnl, fonctionen)
	VALUES ('P01', 'DRV', 'OPE', 'Chauffeur', 'Chauffeur', 'Driver');
INSERT INTO sitermxserveur (site) VALUES ('PLANT1');
