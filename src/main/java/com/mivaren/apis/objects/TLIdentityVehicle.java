/*
 * Vehicle subtype of the identity wrapper. It inherits the list accessors and the type checks, and
 * adds vehicle attributes read mostly through optString with an empty default. The license plate
 * expiration is read through the base timestamp helper, and the year through optInt with a default
 * of 0.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLIdentityVehicle extends TLIdentity {
	private static final String TAG = "TLIdentityVehicle";
	
	public TLIdentityVehicle(String s) { super(s);	}
	public TLIdentityVehicle(JSONObject jobj) { super(jobj); }
	
	/**
	 * The key is uppercase "VIN", unlike the camelCase keys around it.
	 */
	public String Vin() {return optString(jsonObj,"VIN","");}
	public String ExternalId() {return optString(jsonObj,"externalId","");}
	public String Label() {return optString(jsonObj,"label","");}
	public String BodyType() {return optString(jsonObj,"bodyType","");}
	public String ExteriorColor() {return optString(jsonObj,"exteriorColor","");}
	public String ExteriorColorOEM() {return optString(jsonObj,"exteriorColorOEM","");}
	/**
	 * The fuel type id is read as a string, not a number.
	 */
	public String FuelTypeId() {return optString(jsonObj,"fuelTypeId","");}
	public String InteriorColor() {return optString(jsonObj,"interiorColor","");}
	public String InteriorColorOEM() {return optString(jsonObj,"interiorColorOEM","");}
	public String LicensePlate() {return optString(jsonObj,"licensePlate","");}
	public long LicensePlateExpiration() {return getTimeStamp("licensePlateExpiration","");}
	public String LicensePlateIssuedBy() {return optString(jsonObj,"licensePlateIssuedBy","");}
	public String Make() {return optString(jsonObj,"make","");}
	public String Market() {return optString(jsonObj,"market","");}
	public String Model() {return optString(jsonObj,"model","");}
	public String Transmission() {return optString(jsonObj,"transmission","");}
	public String Trim() {return optString(jsonObj,"trim","");}
	public String VehicleType() {return optString(jsonObj,"vehicleType","");}
	/**
	 * A missing year, or one that cannot be parsed as a number, returns 0.
	 */
	public int Year() {return jsonObj.optInt("year",0);}
	
}
