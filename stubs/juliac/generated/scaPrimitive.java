/*
 * Stand-in for Tinfi's generated "scaPrimitive" membrane, which no registry serves for the 1.4.6
 * runtime (the served membranes, 1.4.4, fail against it). Written from what the component factory
 * and its interceptors call: the component interface, the lifecycle controller and the content
 * controller that hands out the one content instance.
 */
package juliac.generated;

import java.util.ArrayList;

import org.oasisopen.sca.RequestContext;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.juliac.runtime.MembraneInitializer;
import org.ow2.frascati.tinfi.api.control.ContentInstantiationException;
import org.ow2.frascati.tinfi.control.content.SCAExtendedContentController;

public class scaPrimitive extends MembraneInitializer {

  protected InitializationContext newFcInitializationContext(Object content) {
    InitializationContext ic = initFcInitializationContext();
    ic.content = content;
    ic.interfaces.put("component", new ComponentImpl(ic));
    ic.interfaces.put("lifecycle-controller", new SCALifeCycleControllerImpl());
    ContentController contentController = new ContentController();
    ic.controllers.add(contentController);
    ic.interfaces.put("/sca-content-controller", contentController);
    return ic;
  }

  /** Answers from the interfaces and the type the factory puts in the context. */
  static class ComponentImpl implements Component {
    private final InitializationContext ic;

    ComponentImpl(InitializationContext ic) {
      this.ic = ic;
    }

    public Type getFcType() {
      return ic.type;
    }

    public Object[] getFcInterfaces() {
      return new ArrayList<Object>(ic.interfaces.values()).toArray();
    }

    public Object getFcInterface(String name) throws NoSuchInterfaceException {
      Object itf = ic.interfaces.get(name);
      if (itf == null) {
        throw new NoSuchInterfaceException(name);
      }
      return itf;
    }
  }

  /** Composite scope: one content instance, made on first use; request contexts per thread. */
  static class ContentController implements SCAExtendedContentController, Controller {
    private final ThreadLocal<RequestContext> requestContext = new ThreadLocal<RequestContext>();
    private Class<?> contentClass;
    private Object content;

    public void initFcController(InitializationContext ic) {
      contentClass = (Class<?>) ic.content;
    }

    public Class<?> getFcContentClass() {
      return contentClass;
    }

    public synchronized Object getFcContent() throws ContentInstantiationException {
      if (content == null) {
        try {
          content = contentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          throw new ContentInstantiationException(e);
        }
      }
      return content;
    }

    public void releaseFcContent(Object content, boolean isEndMethod) {
      // The one instance lives as long as the component.
    }

    public void setRequestContext(RequestContext rc) {
      requestContext.set(rc);
    }

    public RequestContext getRequestContext() {
      return requestContext.get();
    }

    public void setFcContentClass(Class<?> c) {
      throw new UnsupportedOperationException();
    }

    public void setFcContent(Object content) {
      throw new UnsupportedOperationException();
    }

    public void eagerInit() {
      throw new UnsupportedOperationException();
    }

    public void start() {
      throw new UnsupportedOperationException();
    }

    public void stop() {
      throw new UnsupportedOperationException();
    }

    public boolean containsPropertyName(String name) {
      throw new UnsupportedOperationException();
    }

    public String[] getPropertyNames() {
      throw new UnsupportedOperationException();
    }

    public Class<?> getPropertyType(String name) {
      throw new UnsupportedOperationException();
    }

    public void setPropertyValue(String name, Object value) {
      throw new UnsupportedOperationException();
    }

    public void setReferenceValue(String name, org.oasisopen.sca.ServiceReference<?> value) {
      throw new UnsupportedOperationException();
    }

    public void unsetReferenceValue(String name) {
      throw new UnsupportedOperationException();
    }
  }
}
