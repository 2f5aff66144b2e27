/*
 * Starts the proxy component, subscribes its /pubsub address to the topic on the broker, then
 * exposes the component's pub/sub and REST interfaces on the configured address and blocks.
 * Address, broker and topic come from system properties with local defaults. Subscribing comes
 * before any endpoint is created, so when the broker cannot be reached main throws and nothing is
 * served, which the launcher test checks. The shutdown hook removes the subscription, so a
 * launcher that was stopped leaves no extra subscription on the same consumer address.
 */
package fr.Seltatec.inria.adam;

import javax.xml.namespace.QName;
import javax.xml.ws.wsaddressing.W3CEndpointReferenceBuilder;

import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.jaxrs.lifecycle.SingletonResourceProvider;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.wsn.client.NotificationBroker;
import org.apache.cxf.wsn.client.Subscription;
import org.oasis_open.docs.wsn.bw_2.NotificationConsumer;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.LifeCycleController;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces;

/**
 * Starts the component and serves it: EarthquakeProxyService over REST at
 * &lt;earthquake.address&gt;/earthquake, EarthquakeProxyPubSubService as the WS-Notification consumer at
 * &lt;earthquake.address&gt;/pubsub, subscribed to earthquake.topic on the broker earthquake.broker until
 * the launcher stops.
 */
public class EarthquakeProxyLauncher {

  /**
   * Namespace of the service and port names used with the wsn.wsdl location below.
   */
  private static final String WSN_JAXWS = "http://cxf.apache.org/wsn/jaxws";

  public static void main(String[] args) throws Exception {
    String address = System.getProperty("earthquake.address", "http://localhost:8080");
    String broker = System.getProperty("earthquake.broker", "http://localhost:9000/wsn/NotificationBroker");
    String topic = System.getProperty("earthquake.topic", "earthquake");

    // The component must be started through its lifecycle controller before its interfaces are
    // used.
    Component component = new EarthquakeProxyImplFCscaPrimitiveFC8fe73550().newFcInstance();
    ((LifeCycleController) component.getFcInterface("lifecycle-controller")).startFc();

    String consumer = address + "/pubsub";
    // The endpoint reference names the same address the consumer endpoint is published at further
    // down.
    Subscription subscription =
        new NotificationBroker(broker).subscribe(() -> new W3CEndpointReferenceBuilder().address(consumer).build(), topic);
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      try {
        subscription.unsubscribe();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }));
    JaxWsServerFactoryBean pubSub = new JaxWsServerFactoryBean();
    pubSub.setServiceClass(NotificationConsumer.class);
    pubSub.setWsdlLocation("org/apache/cxf/wsn/wsdl/wsn.wsdl");
    pubSub.setServiceName(new QName(WSN_JAXWS, "NotificationConsumerService"));
    pubSub.setEndpointName(new QName(WSN_JAXWS, "NotificationConsumerPort"));
    // The component's interface, not a new implementation, so broker deliveries and REST calls
    // share the same registry.
    pubSub.setServiceBean(component.getFcInterface("EarthquakeProxyPubSubService"));
    pubSub.setAddress(consumer);
    pubSub.create();

    JAXRSServerFactoryBean rest = new JAXRSServerFactoryBean();
    rest.setAddress(address + "/earthquake");
    rest.setResourceClasses(EarthquakeProxyInterfaces.class);
    // A singleton provider sends every REST request to the component's one service interface.
    rest.setResourceProvider(EarthquakeProxyInterfaces.class,
        new SingletonResourceProvider(component.getFcInterface("EarthquakeProxyService")));
    // Serializes the List and Map entities that the JSON methods return.
    rest.setProvider(new JacksonJsonProvider());
    rest.create();

    // The launcher test waits for a line starting with "EarthquakeProxyPubSubService" as its sign
    // that startup finished, so that prefix must stay.
    System.out.println("EarthquakeProxyService: " + address + "/earthquake");
    System.out.println("EarthquakeProxyPubSubService: " + consumer + " (topic " + topic + " on " + broker + ")");
    // Blocks forever so main does not return while the services run; the test therefore runs it in
    // a daemon thread.
    Thread.currentThread().join();
  }
}
