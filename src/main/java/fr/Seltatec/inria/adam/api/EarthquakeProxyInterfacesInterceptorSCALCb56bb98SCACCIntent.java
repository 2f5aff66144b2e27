/*
 * Wraps an EarthquakeProxyInterfaces delegate so that every call is first counted against the
 * component's lifecycle controller and then either goes straight to the delegate or runs through a
 * chain of intent handlers. The static METHODS table gives each interface operation a fixed index,
 * and each forwarding method looks up its handler list by that index in intentHandlersMap.
 * initFcController, or clone for a copy, must run before any call, because it sets
 * lifeCycleController and fills the handler map that every forwarding method reads. Each call
 * takes the same steps in the same order: raise the invocation counter, obtain the delegate under
 * the request context, call it or proceed through the handlers, release the delegate, and lower
 * the counter.
 */
package fr.Seltatec.inria.adam.api;

import java.lang.reflect.Method;
import java.util.List;

import javax.ws.rs.core.Response;

import juliac.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

/**
 * An interceptor designed to execute intent handlers.
 */
public class EarthquakeProxyInterfacesInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<EarthquakeProxyInterfaces> 
  implements EarthquakeProxyInterfaces , Interceptor  {
  
  /**
   * Lifecycle controller whose invocation counter every forwarding method raises and lowers, and
   * whose monitor guards those changes. It is set in initFcController or copied in clone; a call
   * made before either would fail with a NullPointerException at the first synchronized block.
   */
  private SCALifeCycleControllerImpl lifeCycleController;

  /**
   * Reflective handles for the 22 operations, kept in a fixed order. Each forwarding method reads
   * its own entry by a hard-coded index (stopEngine uses 11), so reordering or inserting an entry
   * means updating those indices as well. The same array keys intentHandlersMap through
   * initIntentHandlersMap.
   */
  private static Method METHODS[];

  static {
    // If the interface lacks any of these signatures, getMethod throws NoSuchMethodException,
    // which is wrapped in TinfiRuntimeException. Thrown from a static initializer, it makes
    // loading this class fail, so a renamed or retyped interface method shows up when the class
    // loads rather than on a later call.
    try {
			// Index order: register 0, ping 1, unregister 2, addRule 3, sendEvent 4, sayHello 5,
			// removeDevice 6, getAlldeviceIDs 7, getDevicesIDsAndRegIDs 8, startEngine 9,
			// startEngines 10, stopEngine 11, stopEngines 12, updateRule 13,
			// updateRuleOnAllDevices 14, addRuleToAllDevices 15, deleteRuleV1 16,
			// deleteRuleOnAllDevices 17, setDeviceRule 18, getDeviceRule 19, getAllDeviceRules 20,
			// sendHelloMessage 21. getMethod matches on name plus exact parameter types, so these
			// type lists must follow the interface.
			METHODS = new Method[] {
			  EarthquakeProxyInterfaces.class.getMethod("register",String.class, String.class, String.class, String.class ),
			  EarthquakeProxyInterfaces.class.getMethod("ping",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("unregister",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("addRule",new Class[] {String.class, String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("sendEvent",new Class[] {String.class, String.class, String.class, String.class, String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("sayHello",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("removeDevice",String.class, String.class, String.class ),
			  EarthquakeProxyInterfaces.class.getMethod("getAlldeviceIDs" ),
			  EarthquakeProxyInterfaces.class.getMethod("getDevicesIDsAndRegIDs" ),
			  EarthquakeProxyInterfaces.class.getMethod("startEngine",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("startEngines" ),
			  EarthquakeProxyInterfaces.class.getMethod("stopEngine",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("stopEngines" ),
			  EarthquakeProxyInterfaces.class.getMethod("updateRule",new Class[] {String.class, String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("updateRuleOnAllDevices",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("addRuleToAllDevices",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("deleteRuleV1",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("deleteRuleOnAllDevices",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("setDeviceRule",new Class[] {String.class, String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("getDeviceRule",new Class[] {String.class} ),
			  EarthquakeProxyInterfaces.class.getMethod("getAllDeviceRules" ),
			  EarthquakeProxyInterfaces.class.getMethod("sendHelloMessage",new Class[] {String.class} ),
			};
		} catch(NoSuchMethodException nsme) {
      throw new TinfiRuntimeException(nsme);
    }
  }

  /**
   * Leaves the delegate, the lifecycle controller and the handler map unset, so initFcController
   * has to be called before any interface method is used.
   */
  public EarthquakeProxyInterfacesInterceptorSCALCb56bb98SCACCIntent() { super(); }

  /**
   * Called only from clone, so the copy forwards to the same delegate object as the instance it
   * was cloned from.
   */
  private  EarthquakeProxyInterfacesInterceptorSCALCb56bb98SCACCIntent(Object itfDelegate) { super(); setFcItfDelegate(itfDelegate); }

  /**
   * Resolves the lifecycle controller and builds the intent handler map. super.initFcController
   * runs first so the inherited initialization is complete before this class sets its own state.
   */
  public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
    super.initFcController(ic);
    // The object registered under this name may be wrapped in interceptors. When it is not already
    // the concrete controller, the loop follows getFcItfDelegate through each Interceptor layer
    // until it reaches an object that is not an Interceptor.
    Object lcc = ic.getInterface("lifecycle-controller");
    if (! (lcc instanceof SCALifeCycleControllerImpl) ) {
  	  while (lcc instanceof Interceptor) { lcc = ((Interceptor)lcc).getFcItfDelegate(); }
    }
    // If the unwrapped object is not an SCALifeCycleControllerImpl, the cast throws
    // ClassCastException out of initFcController, so the failure surfaces here rather than on the
    // first call.
    lifeCycleController = (SCALifeCycleControllerImpl)lcc;
    // Registers every METHODS element with the handler map. Each forwarding method calls size() on
    // the list it fetches, so a method with no entry in the map would throw NullPointerException
    // on its first call.
    initIntentHandlersMap(METHODS);
  }
  
  /**
   * Builds a second interceptor over the same delegate and the same lifecycle controller instance,
   * so calls through either copy move one shared counter. The clone's handler map is set up from
   * METHODS by initIntentHandlersMap instead of being assigned from this instance.
   */
  public Object clone() {
    EarthquakeProxyInterfacesInterceptorSCALCb56bb98SCACCIntent clone = new EarthquakeProxyInterfacesInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(clone);
    // Copies the reference, not the controller, so both copies synchronize on one monitor and
    // update one count.
    clone.lifeCycleController = lifeCycleController;
    clone.initIntentHandlersMap(METHODS);
    return clone;
  }

			/**
			 * Forwards stopEngine with engineId under METHODS[11] and returns the String produced
			 * by the delegate or by the handler chain.
			 */
			public String stopEngine(String engineId)  {
			  // When fcState is not 2, the count goes through incrementFcInvocationCounter; when
			  // it is 2, the field is raised directly. This block sits before the outer try, so
			  // the decrement in the matching finally runs only after this increment has
			  // completed.
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  // setRequestContextAndGet sits outside the inner try, so if it fails, releaseContent
			  // is skipped but the outer finally still runs and keeps the counter balanced.
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // With an empty handler list the call goes straight to the delegate and no join point is
          // created.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[11]);
  				try {
  					if (intents.size() == 0) return itfDelegate.stopEngine(engineId);
  					else {
              Interface thisItf = getFcItf();
  						// The join point receives the handler list, the owning component, this
  						// interface, the delegate, the Method and the arguments as an Object array
  						// in declaration order. proceed returns Object, so its result is cast back
  						// to String; a handler chain returning another type raises
  						// ClassCastException.
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[11],new Object[] {engineId});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  // Runs whether the call returns or throws, once for each delegate reference
				  // obtained above.
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  // Undoes the increment made on entry. fcState is tested again here, so if it
				  // changed during the call, the decrement can take the other path from the
				  // increment.
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards unregister under METHODS[2]. Nothing is returned, so when handlers are
			 * present the value from proceed is discarded.
			 */
			public void unregister(String regId)  {
			  // Counting follows the same protocol as stopEngine: raise the count here and lower
			  // it in the outer finally, with the same branch on fcState.
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Index 2 is unregister. A wrong index would run the handlers and the reflective call
          // meant for a different operation.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[2]);
  				try {
  					if (intents.size() == 0) itfDelegate.unregister(regId);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						// The array {regId} must line up with the single String parameter recorded
  						// for METHODS[2].
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[2],new Object[] {regId});
  						ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards deleteRuleV1 for ruleId under METHODS[16] and returns the resulting String.
			 */
			public String deleteRuleV1(String ruleId)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 16 is deleteRuleV1, not deleteRuleOnAllDevices, which sits at 17.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[16]);
  				try {
  					if (intents.size() == 0) return itfDelegate.deleteRuleV1(ruleId);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[16],new Object[] {ruleId});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards getDeviceRule under METHODS[19]. The chain's result is cast to
			 * javax.ws.rs.core.Response to match the interface's return type.
			 */
			public Response getDeviceRule(String deviceId)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // For example, with one handler registered for getDeviceRule the list has size 1, so a
          // join point is built with arguments {deviceId}, and what proceed returns becomes the
          // Response.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[19]);
  				try {
  					if (intents.size() == 0) return itfDelegate.getDeviceRule(deviceId);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[19],new Object[] {deviceId});
  						return (javax.ws.rs.core.Response)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards the no-argument operation at METHODS[7]. The join point gets an empty
			 * argument array, so handlers see zero arguments.
			 */
			public Response getAlldeviceIDs()  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // The map is keyed by the Method objects in METHODS, so the lookup relies on
          // initIntentHandlersMap having been called with this same array.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[7]);
  				try {
  					if (intents.size() == 0) return itfDelegate.getAlldeviceIDs();
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[7],new Object[] {});
  						return (javax.ws.rs.core.Response)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards sendEvent under METHODS[4]. The five strings go to the join point as
			 * {topicname, name, value, timestamp, threshold}, in the parameter order recorded for
			 * that Method.
			 */
			public String sendEvent(String topicname, String name, String value, String timestamp, String threshold)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[4]);
  				try {
  					// With no handlers the five arguments go directly to the delegate in the same
  					// order.
  					if (intents.size() == 0) return itfDelegate.sendEvent(topicname, name, value, timestamp, threshold);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[4],new Object[] {topicname, name, value, timestamp, threshold});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards startEngines, which takes no arguments, under METHODS[10] and returns its
			 * String result.
			 */
			public String startEngines()  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 10 is startEngines; the single-engine startEngine is entry 9.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[10]);
  				try {
  					if (intents.size() == 0) return itfDelegate.startEngines();
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						// An empty argument array matches the zero-parameter signature looked up
  						// for index 10.
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[10],new Object[] {});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards stopEngines under METHODS[12]; the counting, delegate release and exception
			 * wrapping follow the same order as in stopEngine.
			 */
			public String stopEngines()  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 12 is the no-argument stopEngines; stopEngine with one String is entry 11.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[12]);
  				try {
  					if (intents.size() == 0) return itfDelegate.stopEngines();
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[12],new Object[] {});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards ping with one text argument under METHODS[1].
			 */
			public String ping(String text)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[1]);
  				try {
  					if (intents.size() == 0) return itfDelegate.ping(text);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[1],new Object[] {text});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  // releaseContent is passed false here, the same flag every forwarding method in
				  // this class uses.
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards updateRuleOnAllDevices with one rule string under METHODS[14].
			 */
			public String updateRuleOnAllDevices(String rule)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 14 takes one String; updateRule at 13 takes two, so the two cannot share an
          // argument array.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[14]);
  				try {
  					if (intents.size() == 0) return itfDelegate.updateRuleOnAllDevices(rule);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[14],new Object[] {rule});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  // The decrement runs even when the delegate or a handler throws, so a failing
				  // call does not leave the count raised.
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards addRule under METHODS[3], with arguments packed as {ruleId, oneatoneRule}.
			 */
			public String addRule(String ruleId, String oneatoneRule)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 3 is the two-String addRule; addRuleToAllDevices with one String is entry 15.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[3]);
  				try {
  					if (intents.size() == 0) return itfDelegate.addRule(ruleId, oneatoneRule);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[3],new Object[] {ruleId, oneatoneRule});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards sendHelloMessage under METHODS[21], the last entry in the table.
			 */
			public String sendHelloMessage(String topicName)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Index 21 is the highest valid index; adding an operation means extending METHODS and
          // giving it the next index.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[21]);
  				try {
  					if (intents.size() == 0) return itfDelegate.sendHelloMessage(topicName);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[21],new Object[] {topicName});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards deleteRuleOnAllDevices for ruleId under METHODS[17].
			 */
			public String deleteRuleOnAllDevices(String ruleId)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 17 follows deleteRuleV1 at 16; both take one String, so mixing up their indices
          // would not show up as an argument mismatch.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[17]);
  				try {
  					if (intents.size() == 0) return itfDelegate.deleteRuleOnAllDevices(ruleId);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[17],new Object[] {ruleId});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards getAllDeviceRules under METHODS[20]; it has no arguments and returns a
			 * Response.
			 */
			public Response getAllDeviceRules()  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[20]);
  				try {
  					if (intents.size() == 0) return itfDelegate.getAllDeviceRules();
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						// Handlers receive an empty argument array, and the value from proceed is
  						// cast to Response.
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[20],new Object[] {});
  						return (javax.ws.rs.core.Response)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards addRuleToAllDevices under METHODS[15], passing oneatOneRules as the only
			 * argument.
			 */
			public String addRuleToAllDevices(String oneatOneRules)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 15 is the one-String addRuleToAllDevices.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[15]);
  				try {
  					if (intents.size() == 0) return itfDelegate.addRuleToAllDevices(oneatOneRules);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[15],new Object[] {oneatOneRules});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards startEngine for engineId under METHODS[9]; it is the single-engine
			 * counterpart of stopEngine at index 11.
			 */
			public String startEngine(String engineId)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 9 takes one String, unlike startEngines at 10, which takes none.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[9]);
  				try {
  					if (intents.size() == 0) return itfDelegate.startEngine(engineId);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[9],new Object[] {engineId});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards sayHello with one text argument under METHODS[5].
			 */
			public String sayHello(String text)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[5]);
  				try {
  					// An empty handler list sends text directly to the delegate.
  					if (intents.size() == 0) return itfDelegate.sayHello(text);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[5],new Object[] {text});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards getDevicesIDsAndRegIDs under METHODS[8], with no arguments and a Response
			 * result.
			 */
			public Response getDevicesIDsAndRegIDs()  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 8 is getDevicesIDsAndRegIDs; getAlldeviceIDs, also without arguments, is entry
          // 7.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[8]);
  				try {
  					if (intents.size() == 0) return itfDelegate.getDevicesIDsAndRegIDs();
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[8],new Object[] {});
  						return (javax.ws.rs.core.Response)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards removeDevice under METHODS[6]. Being void, it ignores the result of proceed
			 * when handlers are present.
			 */
			public void removeDevice(String ownerId, String registrationToken, String deviceId)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[6]);
  				try {
  					if (intents.size() == 0) itfDelegate.removeDevice(ownerId, registrationToken, deviceId);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						// The argument array {ownerId, registrationToken, deviceId} follows the
  						// three-String signature recorded for index 6.
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[6],new Object[] {ownerId, registrationToken, deviceId});
  						ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards setDeviceRule under METHODS[18], with arguments packed as {deviceId,
			 * message}.
			 */
			public String setDeviceRule(String deviceId, String message)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 18 is the two-String setDeviceRule; getDeviceRule at 19 takes only deviceId.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[18]);
  				try {
  					if (intents.size() == 0) return itfDelegate.setDeviceRule(deviceId, message);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[18],new Object[] {deviceId, message});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards register under METHODS[0], the first table entry. It returns nothing, so
			 * any value from proceed is dropped.
			 */
			public void register(String deviceId, String userId, String platform, String regId)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[0]);
  				try {
  					if (intents.size() == 0) itfDelegate.register(deviceId, userId, platform, regId);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						// The four strings are passed as {deviceId, userId, platform, regId},
  						// matching the four-String signature looked up for index 0.
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[0],new Object[] {deviceId, userId, platform, regId});
  						ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

			/**
			 * Forwards updateRule under METHODS[13], with arguments packed as {ruleId,
			 * oneatoneRule}.
			 */
			public String updateRule(String ruleId, String oneatoneRule)  {
			  synchronized(lifeCycleController) {
          if (lifeCycleController.fcState != 2) 
            lifeCycleController.incrementFcInvocationCounter();
          else 
            lifeCycleController.fcInvocationCounter++;
			  }
			  try {
  				EarthquakeProxyInterfaces itfDelegate = setRequestContextAndGet("EarthquakeProxyService",EarthquakeProxyInterfaces.class,this);
				try {
          // Entry 13 is the two-String updateRule.
          List<IntentHandler> intents = intentHandlersMap.get(METHODS[13]);
  				try {
  					if (intents.size() == 0) return itfDelegate.updateRule(ruleId, oneatoneRule);
  					else {
              Interface thisItf = getFcItf();
  						IntentJoinPointImpl<EarthquakeProxyInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyInterfaces>();
  						ijp.init(intents,fcComp,thisItf,itfDelegate,METHODS[13],new Object[] {ruleId, oneatoneRule});
  						return (java.lang.String)ijp.proceed();
  					}
				} catch(Throwable t) {
          if (t instanceof RuntimeException) throw (RuntimeException)t;
          else throw new TinfiRuntimeException(t);
				}
				} finally {
				  releaseContent(itfDelegate,false);
				}
			  } finally {
				  // Lowers the count raised on entry, so the controller's invocation count comes
				  // back to where it was before this call.
				  synchronized(lifeCycleController) {
            if (lifeCycleController.fcState != 2) 
              lifeCycleController.decrementFcInvocationCounter();
            else
              lifeCycleController.fcInvocationCounter--;
				  }
			  }
			}

}
