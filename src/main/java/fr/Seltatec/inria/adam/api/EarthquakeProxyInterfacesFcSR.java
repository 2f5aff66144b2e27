/*
 * Service reference for EarthquakeProxyInterfaces that also serves as the service. getService
 * returns this object, and every business method forwards to the service field inherited from
 * ServiceReferenceImpl, returning its result unchanged. Unlike FcInItf, no guard runs before the
 * call, so a null service surfaces as a plain NullPointerException with no message.
 */
package fr.Seltatec.inria.adam.api;

import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

public class EarthquakeProxyInterfacesFcSR extends ServiceReferenceImpl<EarthquakeProxyInterfaces>
  implements fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces
{

  /**
   * businessInterface and service go straight to ServiceReferenceImpl; the methods below call the
   * service field inherited from it.
   */
  public EarthquakeProxyInterfacesFcSR(Class<EarthquakeProxyInterfaces> businessInterface,EarthquakeProxyInterfaces service) {
  	super(businessInterface,service);
  }

  /**
   * Returns this instead of the wrapped service, so callers keep going through the forwarding
   * methods of this class rather than reaching the target directly.
   */
  @Override
  public EarthquakeProxyInterfaces getService() {
	return this;
   }
  public  java.lang.String deleteRuleOnAllDevices(java.lang.String ruleId) {
    
    java.lang.String ret = service.deleteRuleOnAllDevices(ruleId);
   
   return ret;
  }
  public  java.lang.String deleteRuleV1(java.lang.String ruleId) {
    
    java.lang.String ret = service.deleteRuleV1(ruleId);
   
   return ret;
  }
  public  java.lang.String stopEngine(java.lang.String engineId) {
    
    java.lang.String ret = service.stopEngine(engineId);
   
   return ret;
  }
  /**
   * Void: the three strings keep their order ownerId, registrationToken, deviceId; since all are
   * Strings, a swap would compile silently.
   */
  public  void removeDevice(java.lang.String ownerId, java.lang.String registrationToken, java.lang.String deviceId){ 
    
    service.removeDevice(ownerId, registrationToken, deviceId);
   
   return;
  }
  public  void unregister(java.lang.String regId){ 
    
    service.unregister(regId);
   
   return;
  }
  public  java.lang.String updateRule(java.lang.String ruleId, java.lang.String oneatoneRule) {
    
    java.lang.String ret = service.updateRule(ruleId, oneatoneRule);
   
   return ret;
  }
  public  java.lang.String addRule(java.lang.String ruleId, java.lang.String oneatoneRule) {
    
    java.lang.String ret = service.addRule(ruleId, oneatoneRule);
   
   return ret;
  }
  public  java.lang.String sayHello(java.lang.String text) {
    
    java.lang.String ret = service.sayHello(text);
   
   return ret;
  }
  /**
   * The five Strings are forwarded positionally, matching the order of the interface method.
   */
  public  java.lang.String sendEvent(java.lang.String topicname, java.lang.String name, java.lang.String value, java.lang.String timestamp, java.lang.String threshold) {
    
    java.lang.String ret = service.sendEvent(topicname, name, value, timestamp, threshold);
   
   return ret;
  }
  public  java.lang.String addRuleToAllDevices(java.lang.String oneatOneRules) {
    
    java.lang.String ret = service.addRuleToAllDevices(oneatOneRules);
   
   return ret;
  }
  public  java.lang.String ping(java.lang.String text) {
    
    java.lang.String ret = service.ping(text);
   
   return ret;
  }
  /**
   * The Response from the service is returned as it is; nothing here reads its status or entity.
   */
  public  javax.ws.rs.core.Response getDevicesIDsAndRegIDs() {
    
    javax.ws.rs.core.Response ret = service.getDevicesIDsAndRegIDs();
   
   return ret;
  }
  public  void register(java.lang.String deviceId, java.lang.String userId, java.lang.String platform, java.lang.String regId){ 
    
    service.register(deviceId, userId, platform, regId);
   
   return;
  }
  public  java.lang.String setDeviceRule(java.lang.String deviceId, java.lang.String message) {
    
    java.lang.String ret = service.setDeviceRule(deviceId, message);
   
   return ret;
  }
  public  javax.ws.rs.core.Response getAlldeviceIDs() {
    
    javax.ws.rs.core.Response ret = service.getAlldeviceIDs();
   
   return ret;
  }
  public  java.lang.String startEngines() {
    
    java.lang.String ret = service.startEngines();
   
   return ret;
  }
  /**
   * The parameter is named oneatoneRule here and rule in FcInItf; the value is passed through the
   * same way in both.
   */
  public  java.lang.String updateRuleOnAllDevices(java.lang.String oneatoneRule) {
    
    java.lang.String ret = service.updateRuleOnAllDevices(oneatoneRule);
   
   return ret;
  }
  public  javax.ws.rs.core.Response getDeviceRule(java.lang.String deviceId) {
    
    javax.ws.rs.core.Response ret = service.getDeviceRule(deviceId);
   
   return ret;
  }
  public  javax.ws.rs.core.Response getAllDeviceRules() {
    
    javax.ws.rs.core.Response ret = service.getAllDeviceRules();
   
   return ret;
  }
  public  java.lang.String startEngine(java.lang.String engineId) {
    
    java.lang.String ret = service.startEngine(engineId);
   
   return ret;
  }
  public  java.lang.String sendHelloMessage(java.lang.String topicName) {
    
    java.lang.String ret = service.sendHelloMessage(topicName);
   
   return ret;
  }
  /**
   * As in the other methods, an exception from the service propagates to the caller unchanged.
   */
  public  java.lang.String stopEngines() {
    
    java.lang.String ret = service.stopEngines();
   
   return ret;
  }
}
