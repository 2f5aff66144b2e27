/*
 * Server-side interface object for EarthquakeProxyInterfaces. Each method checks that the impl
 * target inherited from TinfiComponentInterface is set, then forwards its arguments unchanged and
 * returns the target's result as is. The factory creates it with the component as owner, the
 * interface name and type, false for isFcInternalItf, and the interceptor as delegate. Nothing is
 * stored, converted or validated here, and exceptions thrown by the target reach the caller
 * untouched.
 */
package fr.Seltatec.inria.adam.api;

public class EarthquakeProxyInterfacesFcInItf extends org.ow2.frascati.tinfi.TinfiComponentInterface<fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces>
  implements fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces
{



  /**
   * Builds an instance with no owner, name, type or delegate; the factory uses the five-argument
   * form instead.
   */
  public EarthquakeProxyInterfacesFcInItf() {
    super();
  }

  /**
   * All five values go unchanged to the superclass, which keeps them for the forwarding methods.
   */
  public EarthquakeProxyInterfacesFcInItf(org.objectweb.fractal.api.Component owner, java.lang.String name,
    org.objectweb.fractal.api.Type itfType, boolean isFcInternalItf,
    java.lang.Object delegate)
  {
   super(owner,name,itfType,isFcInternalItf,delegate);
  }

  public  java.lang.String startEngine(java.lang.String engineId) {
    
    // An unbound interface fails here with a NullPointerException carrying this message, not at
    // the call below. The same check opens every method.
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.startEngine(engineId);
   
   return ret;
  }
  /**
   * Takes no arguments; whatever String the target returns, null included, comes back unchanged.
   */
  public  java.lang.String startEngines() {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.startEngines();
   
   return ret;
  }
  /**
   * Void: the four strings are passed in the same order with no checks, so null or empty values
   * reach the target as they are.
   */
  public  void register(java.lang.String deviceId, java.lang.String userId, java.lang.String platform, java.lang.String regId){ 
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      impl.register(deviceId, userId, platform, regId);
   
   return;
  }
  public  java.lang.String stopEngines() {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.stopEngines();
   
   return ret;
  }
  /**
   * All three arguments are Strings, so the compiler cannot catch a swap of ownerId,
   * registrationToken and deviceId; the order here must match the interface.
   */
  public  void removeDevice(java.lang.String ownerId, java.lang.String registrationToken, java.lang.String deviceId){ 
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      impl.removeDevice(ownerId, registrationToken, deviceId);
   
   return;
  }
  /**
   * Returns the target's reply string unchanged; nothing here reacts to its content.
   */
  public  java.lang.String deleteRuleV1(java.lang.String ruleId) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.deleteRuleV1(ruleId);
   
   return ret;
  }
  public  java.lang.String sayHello(java.lang.String text) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.sayHello(text);
   
   return ret;
  }
  public  java.lang.String sendHelloMessage(java.lang.String topicName) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.sendHelloMessage(topicName);
   
   return ret;
  }
  /**
   * The single rule string is forwarded without parsing; any format rules belong to the target.
   */
  public  java.lang.String updateRuleOnAllDevices(java.lang.String rule) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.updateRuleOnAllDevices(rule);
   
   return ret;
  }
  public  void unregister(java.lang.String regId){ 
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      impl.unregister(regId);
   
   return;
  }
  /**
   * Forwards the rules string as one value; it is not split or checked here.
   */
  public  java.lang.String addRuleToAllDevices(java.lang.String oneatOneRules) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.addRuleToAllDevices(oneatOneRules);
   
   return ret;
  }
  /**
   * Returns the target's JAX-RS Response object itself; its status and entity are not inspected
   * here.
   */
  public  javax.ws.rs.core.Response getDeviceRule(java.lang.String deviceId) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      javax.ws.rs.core.Response ret =
     		impl.getDeviceRule(deviceId);
   
   return ret;
  }
  /**
   * ruleId comes first and oneatoneRule second, the same order the target expects; both are
   * Strings, so a swap would compile.
   */
  public  java.lang.String updateRule(java.lang.String ruleId, java.lang.String oneatoneRule) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.updateRule(ruleId, oneatoneRule);
   
   return ret;
  }
  public  javax.ws.rs.core.Response getAllDeviceRules() {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      javax.ws.rs.core.Response ret =
     		impl.getAllDeviceRules();
   
   return ret;
  }
  /**
   * Same argument order as updateRule; the two methods differ only in which target method they
   * call.
   */
  public  java.lang.String addRule(java.lang.String ruleId, java.lang.String oneatoneRule) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.addRule(ruleId, oneatoneRule);
   
   return ret;
  }
  public  java.lang.String ping(java.lang.String text) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.ping(text);
   
   return ret;
  }
  /**
   * Response from the target is passed back as it is, with no status check.
   */
  public  javax.ws.rs.core.Response getDevicesIDsAndRegIDs() {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      javax.ws.rs.core.Response ret =
     		impl.getDevicesIDsAndRegIDs();
   
   return ret;
  }
  public  javax.ws.rs.core.Response getAlldeviceIDs() {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      javax.ws.rs.core.Response ret =
     		impl.getAlldeviceIDs();
   
   return ret;
  }
  public  java.lang.String deleteRuleOnAllDevices(java.lang.String ruleId) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.deleteRuleOnAllDevices(ruleId);
   
   return ret;
  }
  public  java.lang.String setDeviceRule(java.lang.String deviceId, java.lang.String message) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.setDeviceRule(deviceId, message);
   
   return ret;
  }
  /**
   * Five String arguments are forwarded positionally, so a reordering of topicname, name, value,
   * timestamp and threshold would compile and go unnoticed.
   */
  public  java.lang.String sendEvent(java.lang.String topicname, java.lang.String name, java.lang.String value, java.lang.String timestamp, java.lang.String threshold) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.sendEvent(topicname, name, value, timestamp, threshold);
   
   return ret;
  }
  /**
   * Last of the forwarding methods; like the others, the null check on impl comes before any use
   * of engineId.
   */
  public  java.lang.String stopEngine(java.lang.String engineId) {
    
    if (impl == null) throw new NullPointerException
    ("Trying to invoke a method on a client or server interface whose complementary interface is not bound.");

      java.lang.String ret =
     		impl.stopEngine(engineId);
   
   return ret;
  }
}
