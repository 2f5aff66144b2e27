/*
 * Wraps a component's EarthquakeProxyInterfaces implementation so that each of its 22 business
 * calls can pass through intent handlers before it reaches the target. A static table holds the
 * reflective Method for each call in a fixed order, and both initFcController and clone build the
 * per-method handler map from that table. Every business method looks up its handler list by its
 * table index. An empty list sends the call straight to impl; otherwise a new IntentJoinPointImpl
 * carries the arguments through the handlers via proceed(). Every failure leaves a business method
 * as an unchecked exception: runtime exceptions unchanged, anything else wrapped in
 * TinfiRuntimeException.
 */
package fr.Seltatec.inria.adam.api;

import java.lang.reflect.Method;
import java.util.List;

import javax.ws.rs.core.Response;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * Implements the business interface itself, so callers see the same methods as on the target.
 * impl, fcComp and intentHandlersMap, which every business method below reads, come from
 * TinfiComponentInterceptor.
 */
public class EarthquakeProxyInterfacesInterceptorSCAIntent  extends TinfiComponentInterceptor<EarthquakeProxyInterfaces>  implements EarthquakeProxyInterfaces, Interceptor {

	
	/**
	 * Reflective handles for the business methods. The array index is the key every method below
	 * uses, so index 0 is register and 21 is sendHelloMessage. Reordering or inserting entries
	 * without updating those indices would send a call's handler lookup and join point to another
	 * method's Method.
	 */
	private static Method[] METHODS;
	
	
	static {
	      // getMethod needs the exact parameter types, so a name or signature change in
	      // EarthquakeProxyInterfaces makes this lookup throw NoSuchMethodException.
	      try {
	        METHODS = new Method[] {
	            EarthquakeProxyInterfaces.class.getMethod("register", String.class, String.class, String.class, String.class),
	            EarthquakeProxyInterfaces.class.getMethod("ping", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("unregister", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("addRule", String.class, String.class),
	            EarthquakeProxyInterfaces.class.getMethod("sendEvent", String.class, String.class, String.class, String.class, String.class),
	            EarthquakeProxyInterfaces.class.getMethod("sayHello", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("removeDevice", String.class, String.class, String.class),
	            EarthquakeProxyInterfaces.class.getMethod("getAlldeviceIDs"),
	            EarthquakeProxyInterfaces.class.getMethod("getDevicesIDsAndRegIDs"),
	            EarthquakeProxyInterfaces.class.getMethod("startEngine", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("startEngines"),
	            EarthquakeProxyInterfaces.class.getMethod("stopEngine", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("stopEngines"),
	            EarthquakeProxyInterfaces.class.getMethod("updateRule", String.class, String.class),
	            EarthquakeProxyInterfaces.class.getMethod("updateRuleOnAllDevices", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("addRuleToAllDevices", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("deleteRuleV1", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("deleteRuleOnAllDevices", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("setDeviceRule", String.class, String.class),
	            EarthquakeProxyInterfaces.class.getMethod("getDeviceRule", String.class),
	            EarthquakeProxyInterfaces.class.getMethod("getAllDeviceRules"),
	            EarthquakeProxyInterfaces.class.getMethod("sendHelloMessage", String.class)
	        };
	      } catch (NoSuchMethodException exc) {
	        // Throwing out of a static initializer makes class initialization fail with
	        // ExceptionInInitializerError, so no instance can ever run with a partly built table.
	        throw new TinfiRuntimeException(exc);
	      }
	    }
	
	/**
	 * Leaves the delegate and handler map unset; the business methods read intentHandlersMap,
	 * which initFcController fills.
	 */
	public EarthquakeProxyInterfacesInterceptorSCAIntent() {
	}
	
	/**
	 * Called only from clone, which passes in the original's delegate so the copy forwards to the
	 * same target.
	 */
	private EarthquakeProxyInterfacesInterceptorSCAIntent(Object impl) {
	      setFcItfDelegate(impl);
	    }
	
	/**
	 * The superclass initialization runs first, then the handler map gets one entry per Method in
	 * METHODS; the business methods depend on both steps having happened.
	 */
	public void initFcController(InitializationContext ic)
		      throws org.objectweb.fractal.api.factory.InstantiationException
		    {
		      super.initFcController(ic);
		      initIntentHandlersMap(METHODS);
		    }
	
	
		
	public Object clone()
	{
		EarthquakeProxyInterfacesInterceptorSCAIntent clone;
		// The clone is built around the original's current delegate.
		clone = new EarthquakeProxyInterfacesInterceptorSCAIntent(getFcItfDelegate());
		// Passes the clone to the superclass's cloning step before its handler map is rebuilt.
		initFcClone(clone);
		// Rebuilds the map on the clone from the same METHODS table, as initFcController does for
		// a new instance, so every index lookup in the clone's business methods finds a list.
		clone.initIntentHandlersMap(METHODS);
		return clone;
	}
	

	
/**
 * Void calls follow the shared pattern: with no handlers impl is called directly; otherwise the
 * join point runs and the result of proceed() is dropped.
 */
public void register(String deviceId, String userId, String platform, String regId)
{
// handlers.size() below needs a list under this key, which initIntentHandlersMap provides for each
// Method in METHODS.
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);

try {
 // With an empty list no join point is created and impl gets the arguments unchanged.
 if (handlers.size() == 0) {
impl.register(deviceId, userId, platform, regId);
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
// The join point receives the handlers, the owning component, this interface, the target, the
// Method and the arguments boxed in declaration order. proceed() then passes the call through the
// handlers to impl.
ijp.init(handlers, fcComp, itf, impl, METHODS[0], new Object[] {deviceId, userId, platform, regId});
ijp.proceed();
                 }
 } catch (Throwable t) {
// RuntimeExceptions from impl or a handler pass through unchanged. Everything else is wrapped,
// since these methods declare no throws clause; for example an IOException raised by a handler, or
// an Error such as OutOfMemoryError, surfaces as a TinfiRuntimeException with it as the cause.
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Value-returning calls add one step on the handler path: the Object returned by proceed() is cast
 * to the declared return type.
 */
public String ping(String text)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.ping(text);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[1], new Object[] {text});
// If a handler makes proceed() return something other than a String, this cast throws
// ClassCastException. That is a RuntimeException, so the catch below rethrows it as is rather than
// wrapping it.
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 2 must stay paired with unregister in METHODS.
 */
public void unregister(String regId)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);

try {
 if (handlers.size() == 0) {
impl.unregister(regId);
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[2], new Object[] {regId});
ijp.proceed();
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public String addRule(String ruleId, String oneatoneRule)
{
// Index 3 matches addRule, which takes ruleId then oneatoneRule.
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.addRule(ruleId, oneatoneRule);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[3], new Object[] {ruleId, oneatoneRule});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 4 holds the five-String signature built for sendEvent in the static table.
 */
public String sendEvent(String topicname, String name, String value, String timestamp, String threshold)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.sendEvent(topicname, name, value, timestamp, threshold);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
// The five arguments are boxed in parameter order, topicname first and threshold last, and
// handlers read them in that order.
ijp.init(handlers, fcComp, itf, impl, METHODS[4], new Object[] {topicname, name, value, timestamp, threshold});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public String sayHello(String text)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.sayHello(text);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[5], new Object[] {text});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 6 pairs with removeDevice's three-String signature. As a void method, it ignores what
 * proceed() returns.
 */
public void removeDevice(String ownerId, String registrationToken, String deviceId)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[6]);

try {
 if (handlers.size() == 0) {
impl.removeDevice(ownerId, registrationToken, deviceId);
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[6], new Object[] {ownerId, registrationToken, deviceId});
ijp.proceed();
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 7 holds the zero-parameter lookup of getAlldeviceIDs, spelled exactly as in the interface.
 */
public Response getAlldeviceIDs()
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[7]);

try {
 if (handlers.size() == 0) {
 Response ret =  impl.getAlldeviceIDs();
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
// A method with no parameters passes an empty array rather than null to the join point.
ijp.init(handlers, fcComp, itf, impl, METHODS[7], new Object[] {});
// A handler returning a non-Response value makes this cast throw ClassCastException, which passes
// the catch unwrapped.
Response ret = (Response) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public Response getDevicesIDsAndRegIDs()
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[8]);

try {
 if (handlers.size() == 0) {
 Response ret =  impl.getDevicesIDsAndRegIDs();
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[8], new Object[] {});
Response ret = (Response) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 9 pairs with startEngine; the single engineId is the only boxed argument.
 */
public String startEngine(String engineId)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[9]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.startEngine(engineId);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[9], new Object[] {engineId});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 10 is the no-argument startEngines, separate from startEngine at index 9 because getMethod
 * matches parameter types as well as the name.
 */
public String startEngines()
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[10]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.startEngines();
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[10], new Object[] {});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 11 pairs with stopEngine, index 12 with stopEngines.
 */
public String stopEngine(String engineId)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[11]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.stopEngine(engineId);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[11], new Object[] {engineId});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public String stopEngines()
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[12]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.stopEngines();
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[12], new Object[] {});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public String updateRule(String ruleId, String oneatoneRule)
{
// Index 13 matches updateRule, which takes ruleId then oneatoneRule.
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[13]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.updateRule(ruleId, oneatoneRule);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[13], new Object[] {ruleId, oneatoneRule});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Indices 14 to 17 cover the all-devices rule calls and deleteRuleV1, in the same order as in the
 * static table.
 */
public String updateRuleOnAllDevices(String rule)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[14]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.updateRuleOnAllDevices(rule);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[14], new Object[] {rule});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public String addRuleToAllDevices(String oneatOneRules)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[15]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.addRuleToAllDevices(oneatOneRules);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[15], new Object[] {oneatOneRules});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public String deleteRuleV1(String ruleId)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[16]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.deleteRuleV1(ruleId);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[16], new Object[] {ruleId});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public String deleteRuleOnAllDevices(String ruleId)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[17]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.deleteRuleOnAllDevices(ruleId);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[17], new Object[] {ruleId});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public String setDeviceRule(String deviceId, String message)
{
// Index 18 matches setDeviceRule, which takes deviceId then message.
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[18]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.setDeviceRule(deviceId, message);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[18], new Object[] {deviceId, message});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 19 pairs with getDeviceRule, which returns a Response like getAlldeviceIDs and
 * getAllDeviceRules.
 */
public Response getDeviceRule(String deviceId)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[19]);

try {
 if (handlers.size() == 0) {
 Response ret =  impl.getDeviceRule(deviceId);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[19], new Object[] {deviceId});
Response ret = (Response) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
public Response getAllDeviceRules()
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[20]);

try {
 if (handlers.size() == 0) {
 Response ret =  impl.getAllDeviceRules();
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[20], new Object[] {});
Response ret = (Response) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
/**
 * Index 21 is the last table entry. A new interface method needs a new entry appended after it and
 * a matching index here.
 */
public String sendHelloMessage(String topicName)
{
List<IntentHandler> handlers = intentHandlersMap.get(METHODS[21]);

try {
 if (handlers.size() == 0) {
 String ret =  impl.sendHelloMessage(topicName);
return ret;
                 }
else{
Interface itf = getFcItf();
IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp =  new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
ijp.init(handlers, fcComp, itf, impl, METHODS[21], new Object[] {topicName});
String ret = (String) ijp.proceed();
return (ret);
                 }
 } catch (Throwable t) {
if (t instanceof RuntimeException) throw (RuntimeException) t;
throw new TinfiRuntimeException(t);
                 }
}
	
	
	}
