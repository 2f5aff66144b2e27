/*
 * Routes each call to the notify operation either straight to the business implementation or
 * through a chain of intent handlers. The static initializer resolves the reflective Method for
 * notify once into METHODS. initFcController and clone then use METHODS to set up
 * intentHandlersMap, which notify reads on every call. A call with no registered handlers goes
 * directly to impl.notify; otherwise an IntentJoinPointImpl carries the handlers, component,
 * interface, target and argument and proceeds through them.
 */
package fr.Seltatec.inria.adam.api;

import java.lang.reflect.Method;
import java.util.List;

import org.oasis_open.docs.wsn.b_2.Notify;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.IntentJoinPointImpl;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.api.IntentHandler;

public class EarthquakeProxyPubSubInterfacesInterceptorSCAIntent extends TinfiComponentInterceptor<EarthquakeProxyPubSubInterfaces> implements EarthquakeProxyPubSubInterfaces, Interceptor {
   /**
    * Reflective handles of the intercepted operations, indexed by position, where index 0 is
    * notify; shared by all instances and used as keys into intentHandlersMap.
    */
   private static Method[] METHODS;

   /**
    * Constructor.
    */
   public EarthquakeProxyPubSubInterfacesInterceptorSCAIntent() {
      super();
   }

   /**
    * Private constructor for cloning.
    */
   private EarthquakeProxyPubSubInterfacesInterceptorSCAIntent(Object delegate) {
      super();
      // The clone reuses the original's delegate, so both forward calls to the same target.
      setFcItfDelegate(delegate);
   }

   /*
    * @see org.objectweb.fractal.julia.Controller#initFcController(org.objectweb.fractal.julia.InitializationContext)
    */
   @Override
   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
      super.initFcController(ic);
      // Runs after the superclass initialization so that notify finds a handler list under
      // METHODS[0].
      initIntentHandlersMap(METHODS);
   }

   /*
    * @see java.lang.Object#clone()
    */
   @Override
   public Object clone() {
      EarthquakeProxyPubSubInterfacesInterceptorSCAIntent clone = new EarthquakeProxyPubSubInterfacesInterceptorSCAIntent(getFcItfDelegate());
      initFcClone( clone );
      // The clone gets its own initIntentHandlersMap call, as in initFcController, after
      // initFcClone has copied the base interceptor state.
      clone.initIntentHandlersMap(METHODS);
      return clone;
   }

   /*
    * @see fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces#notify(org.oasis_open.docs.wsn.b_2.Notify)
    */
   public void notify(Notify notification) {
      List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
      try {
         if ( handlers.size() == 0 ) {
            // invoke business interface method
            impl.notify(notification);
         } else {
            // create the join point and make the around advise chain invocation
            Interface itf = getFcItf();
            IntentJoinPointImpl<EarthquakeProxyPubSubInterfaces> ijp = new IntentJoinPointImpl<EarthquakeProxyPubSubInterfaces>();
            // The argument array follows the parameter order of the Method in METHODS[0].
            ijp.init(handlers, fcComp, itf, impl, METHODS[0],
                  new Object[] { notification });
            ijp.proceed();
         }
      } catch(Throwable t) {
         // Runtime exceptions pass through unchanged; checked exceptions and errors are wrapped in
         // TinfiRuntimeException, since notify declares no checked exceptions.
         if ( (t instanceof RuntimeException) ) {
            throw (RuntimeException)t;
         }
         throw new TinfiRuntimeException(t);
      }
   }

   // Static initializer

   static {
      try {
         // If notify(Notify) cannot be found, class initialization fails with the wrapped
         // exception and the class is unusable.
         METHODS = new Method[] {
            /* 0 */ EarthquakeProxyPubSubInterfaces.class.getMethod("notify", new Class[] { Notify.class })
         };
      } catch (NoSuchMethodException nsme) {
         throw new TinfiRuntimeException(nsme);
      }
   }
}
