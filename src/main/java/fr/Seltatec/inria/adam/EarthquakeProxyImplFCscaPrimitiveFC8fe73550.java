/*
 * Builds the component that exposes EarthquakeProxyImpl through two server interfaces,
 * EarthquakeProxyService and EarthquakeProxyPubSubService, on top of the scaPrimitive setup
 * inherited from the superclass. getFcInstanceType reports only the two business interfaces, while
 * newFcInstance(Object) assembles the full type with its control interfaces. It wraps each
 * business interface in an interceptor plus an FcInItf proxy and hands the filled
 * InitializationContext to initFcController. The steps must run in order: the context has to exist
 * and already hold the "component" interface before the proxies are built, and every interceptor
 * and proxy must be registered before initFcController runs.
 */
package fr.Seltatec.inria.adam;

import fr.Seltatec.inria.adam.api.EarthquakeProxyInterfacesFcInItf;
import fr.Seltatec.inria.adam.api.EarthquakeProxyInterfacesInterceptorSCALCb56bb98SCACCIntent;
import fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfacesFcInItf;
import fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfacesInterceptorSCALCb56bb98SCACCIntent;

import juliac.generated.scaPrimitive;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;

public class EarthquakeProxyImplFCscaPrimitiveFC8fe73550 extends scaPrimitive implements org.objectweb.fractal.juliac.runtime.Factory {

  /**
   * The three false flags on each BasicInterfaceType mark the interface as server, mandatory and
   * single. These names and signatures must match the entries built again in
   * newFcInstance(Object), or the advertised type and the built component disagree.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType() {
    try {
      return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{
  new org.objectweb.fractal.julia.type.BasicInterfaceType("EarthquakeProxyService", "fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces", false, false, false),  
  new org.objectweb.fractal.julia.type.BasicInterfaceType("EarthquakeProxyPubSubService", "fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces", false, false, false),  
      });
    } catch (InstantiationException ie) {
      // Type construction declares InstantiationException; it is rethrown unchecked so this method
      // keeps a signature without a throws clause.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }
  public Object getFcControllerDesc() {
    return "scaPrimitive";
  }

  /**
   * Names the content class as a string, while newFcInstance(Object) uses the class object itself,
   * so renaming the class means changing both.
   */
  public Object getFcContentDesc() {
    return "fr.Seltatec.inria.adam.EarthquakeProxyImpl";
  }

  /**
   * No content object is created: newFcInstance() passes this null on, so in that path the context
   * and both interceptors receive null as content and delegate.
   */
  public Object newFcContent() throws InstantiationException {
      return null;
  }

  public org.objectweb.fractal.api.Component newFcInstance() throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * content may be null on the no-argument path; it goes to newFcInitializationContext and to both
   * interceptors without any check.
   */
  public org.objectweb.fractal.api.Component newFcInstance(Object content)
    throws InstantiationException
  {
    // Both checks run before any context is built, so a content class lacking either business
    // interface fails with InstantiationException and leaves nothing half-initialized.
    if (!fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces.class.isAssignableFrom(fr.Seltatec.inria.adam.EarthquakeProxyImpl.class)) {
      String msg = "fr.Seltatec.inria.adam.EarthquakeProxyImpl should implement fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces";
      throw new InstantiationException(msg);
    }
    if (!fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces.class.isAssignableFrom(fr.Seltatec.inria.adam.EarthquakeProxyImpl.class)) {
      String msg = "fr.Seltatec.inria.adam.EarthquakeProxyImpl should implement fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces";
      throw new InstantiationException(msg);
    }
    InitializationContext ic = newFcInitializationContext(content);
    // ic.content receives the Class object of the implementation; the content argument reaches
    // only the context factory and the interceptors.
    ic.content = fr.Seltatec.inria.adam.EarthquakeProxyImpl.class;
   // Reads the component interface that newFcInitializationContext has already put in
   // ic.interfaces; it becomes the owner of both proxies and the return value. If the key were
   // absent, the cast of null would succeed and both proxies would get a null owner.
   Component proxyForCompCtrl = (Component) ic.interfaces.get("component");

    // Full type: nine control interfaces followed by the two business interfaces, whose names are
    // the same keys later used in ic.interfaces.
    ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(new InterfaceType[]{
			new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),  
			new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),  
			new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),  
			new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),  
			new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),  
			new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-component-controller", "org.oasisopen.sca.ComponentContext", false, false, false),  
			new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.api.control.SCAPropertyController", false, false, false),  
			new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.api.control.SCAIntentController", false, false, false),  
			new org.objectweb.fractal.julia.type.BasicInterfaceType("/sca-content-controller", "org.ow2.frascati.tinfi.control.content.SCAExtendedContentController", false, false, false),  
	                new org.objectweb.fractal.julia.type.BasicInterfaceType("EarthquakeProxyService", "fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces", false, false, false),  
	                new org.objectweb.fractal.julia.type.BasicInterfaceType("EarthquakeProxyPubSubService", "fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces", false, false, false),  
    });
    java.lang.Object intercept;
    org.objectweb.fractal.api.Interface proxy;
 
    // Each business interface follows the same four steps: create its interceptor, register it as
    // a controller, point it at the content, then build the proxy that delegates to it and link
    // the proxy back with setFcItf.
    intercept = new EarthquakeProxyInterfacesInterceptorSCALCb56bb98SCACCIntent();
    ic.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);
    // The final false is isFcInternalItf, so this is the external interface; the interceptor, not
    // the content, is passed as the proxy's delegate.
    proxy = new EarthquakeProxyInterfacesFcInItf(proxyForCompCtrl,"EarthquakeProxyService",	new org.objectweb.fractal.julia.type.BasicInterfaceType("EarthquakeProxyService", "fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces", false, false, false), false, intercept);
    ic.interfaces.put("EarthquakeProxyService", proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);
	
    // intercept and proxy are reused for the second interface, so the first pair must already be
    // stored in ic before they are overwritten here.
    intercept = new EarthquakeProxyPubSubInterfacesInterceptorSCALCb56bb98SCACCIntent();
    ic.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);
    proxy = new EarthquakeProxyPubSubInterfacesFcInItf(proxyForCompCtrl,"EarthquakeProxyPubSubService",	new org.objectweb.fractal.julia.type.BasicInterfaceType("EarthquakeProxyPubSubService", "fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces", false, false, false), false, intercept);
    ic.interfaces.put("EarthquakeProxyPubSubService", proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // Runs only after both interfaces and interceptors are in the context, so the controllers are
    // initialized against the complete set.
    initFcController(ic);

    // Returns the component interface read from the context, not a newly created object.
    return proxyForCompCtrl;
  }
}
