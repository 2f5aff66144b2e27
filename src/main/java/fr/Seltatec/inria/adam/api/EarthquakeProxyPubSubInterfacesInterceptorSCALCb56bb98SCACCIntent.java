/*
 * Intercepts notify like a plain intent interceptor, but also keeps the lifecycle controller's
 * invocation count and sets a request context around each call. initFcController finds the
 * SCALifeCycleControllerImpl behind any interceptors and keeps it in _lc. Each notify call follows
 * a fixed order: the count is raised under a lock on _lc, the implementation is fetched by
 * setRequestContextAndGet, the handler chain or direct call runs, releaseContent hands the
 * implementation back, and the count is lowered. The two finally blocks keep that order even when
 * the call throws.
 */
package fr.Seltatec.inria.adam.api;

import java.lang.reflect.Method;
import java.util.List;

import juliac.generated.SCALifeCycleControllerImpl;

import org.oasis_open.docs.wsn.b_2.Notify;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

public class EarthquakeProxyPubSubInterfacesInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<EarthquakeProxyPubSubInterfaces> implements EarthquakeProxyPubSubInterfaces, Interceptor {
   /**
    * Lifecycle controller whose invocation counter notify adjusts; it also serves as the lock for
    * those updates. Copied by reference into clones.
    */
   private SCALifeCycleControllerImpl _lc;
   private static Method[] METHODS;

   /**
    * Constructor.
    */
   public EarthquakeProxyPubSubInterfacesInterceptorSCALCb56bb98SCACCIntent() {
      super();
   }

   /**
    * Private constructor for cloning.
    */
   private EarthquakeProxyPubSubInterfacesInterceptorSCALCb56bb98SCACCIntent(Object delegate) {
      super();
      setFcItfDelegate(delegate);
   }

   /*
    * @see org.objectweb.fractal.julia.Controller#initFcController(org.objectweb.fractal.julia.InitializationContext)
    */
   @Override
   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
      super.initFcController(ic);
      Object olc = ic.getInterface("lifecycle-controller");
      if (!(olc instanceof SCALifeCycleControllerImpl)) {
         // Unwraps interceptors until a non-interceptor is reached; if that object is not an
         // SCALifeCycleControllerImpl, the cast below throws ClassCastException.
         while ( olc instanceof Interceptor ) {
            olc = ((Interceptor)olc).getFcItfDelegate();
         }
      }
      _lc = (SCALifeCycleControllerImpl)olc;
      initIntentHandlersMap(METHODS);
   }

   /*
    * @see java.lang.Object#clone()
    */
   @Override
   public Object clone() {
      EarthquakeProxyPubSubInterfacesInterceptorSCALCb56bb98SCACCIntent clone = new EarthquakeProxyPubSubInterfacesInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
      initFcClone( clone );
      // The clone shares the controller, so calls through either instance are counted on the same
      // object.
      clone._lc = _lc;
      clone.initIntentHandlersMap(METHODS);
      return clone;
   }

   /*
    * @see fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces#notify(org.oasis_open.docs.wsn.b_2.Notify)
    */
   public void notify(Notify notification) {
      // The state check and the count change happen together under the lock. When fcState is not
      // 2, incrementFcInvocationCounter is called; when it is 2, the field is incremented
      // directly.
      synchronized(_lc) {
         if ( _lc.fcState != 2 ) {
            _lc.incrementFcInvocationCounter();
         }
         else {
            _lc.fcInvocationCounter++;
         }
      }
      try {
         // The implementation is obtained per call under the service name
         // "EarthquakeProxyPubSubService".
         EarthquakeProxyPubSubInterfaces impl = setRequestContextAndGet("EarthquakeProxyPubSubService", EarthquakeProxyPubSubInterfaces.class, this);
         try {
            // invoke interceptors then business method
            List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
            try {
               if ( handlers.size() == 0 ) {
                  // invoke business interface method
                  impl.notify(notification);
               } else {
                  // create the join point and make the around advise chain invocation
                  Interface itf = getFcItf();
                  IntentJoinPointImpl<EarthquakeProxyPubSubInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyPubSubInterfaces>();
                  ijp.init(handlers, fcComp, itf, impl, METHODS[0],
                        new Object[] { notification });
                  ijp.proceed();
               }
            } catch(Throwable t) {
               // Runtime exceptions are rethrown as they are; anything else, including checked
               // exceptions and errors, is wrapped in TinfiRuntimeException.
               if ( (t instanceof RuntimeException) ) {
                  throw (RuntimeException)t;
               }
               throw new TinfiRuntimeException(t);
            }
         } finally {
            // Runs whether or not the call threw, so every implementation obtained above is
            // released.
            releaseContent(impl, false);
         }
      } finally {
         // Sits in the outer finally, so the count is lowered even if setRequestContextAndGet or
         // the call fails. It uses the same state test as the increment.
         synchronized(_lc) {
            if ( _lc.fcState != 2 ) {
               _lc.decrementFcInvocationCounter();
            }
            else {
               _lc.fcInvocationCounter--;
            }
         }
      }
   }

   // Static initializer

   static {
      // If notify(Notify) cannot be resolved, class initialization fails with a
      // TinfiRuntimeException.
      try {
         METHODS = new Method[] {
            /* 0 */ EarthquakeProxyPubSubInterfaces.class.getMethod("notify", new Class[] { Notify.class })
         };
      } catch (NoSuchMethodException nsme) {
         throw new TinfiRuntimeException(nsme);
      }
   }
}
