/*
 * Holds one shake reading for XML binding: device id, time as text, latitude, longitude and
 * magnitude. Field access makes JAXB read and write the fields directly instead of going through
 * the accessors. propOrder fixes the order of the elements, and every element is declared required
 * in the same namespace as the type.
 */
package fr.Seltatec.inria.adam.events;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://eventtypes.example/EventType", name = "ShakeEvent", propOrder = {
		"deviceId", "time", "latitude", "longitude", "magnitude" })
public class EarthquakeEvent {
	// Declared required, but nothing in this class rejects a null value.
	@XmlElement(namespace = "http://eventtypes.example/EventType", required = true)
	String deviceId;

	@XmlElement(namespace = "http://eventtypes.example/EventType", required = true)
	String time;

	@XmlElement(namespace = "http://eventtypes.example/EventType", required = true)
	double latitude;

	@XmlElement(namespace = "http://eventtypes.example/EventType", required = true)
	double longitude;

	@XmlElement(namespace = "http://eventtypes.example/EventType", required = true)
	float magnitude;

	// No-argument constructor that JAXB can use to create an instance before filling its fields.
	public EarthquakeEvent() {

	}

	// Stores the values as given, with no range or null checks on coordinates or magnitude.
	public EarthquakeEvent(String deviceId, String time, double latitude, double longitude, float magnitude) {
		super();
		this.deviceId = deviceId;
		this.time = time;
		this.latitude = latitude;
		this.longitude = longitude;
		this.magnitude=magnitude;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public float getMagnitude() {
		return magnitude;
	}

	public void setMagnitude(float magnitude) {
		this.magnitude = magnitude;
	}

	@Override
	public String toString() {
		// Lists all five fields in propOrder sequence, printing null for unset strings.
		return "EarthquakeEvent [deviceId=" + deviceId + ", time=" + time + ", latitude=" + latitude + ", longitude="
				+ longitude + ", magnitude=" + magnitude + "]";
	}

}//end class
