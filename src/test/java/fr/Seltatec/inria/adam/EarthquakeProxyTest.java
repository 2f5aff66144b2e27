/*
 * Tests the proxy component through its interfaces, built and started fresh by makeComponent
 * before each test, so the registry always starts empty. Publications are observed through queues
 * from WsnBroker.listen, opened before the calls, and checked against strings such as "rule:shake
 * > 3". Each test uses its own device and topic ids, so one test's queues do not see another
 * test's messages. The last three tests attach an intent handler to every interface method and
 * check that each call passes through its handler.
 */
package fr.Seltatec.inria.adam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import javax.ws.rs.BadRequestException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.oasis_open.docs.wsn.b_2.NotificationMessageHolderType;
import org.oasis_open.docs.wsn.b_2.Notify;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.api.IntentHandler;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces;
import fr.Seltatec.inria.adam.api.EarthquakeProxyInterfacesFcInItf;
import fr.Seltatec.inria.adam.api.EarthquakeProxyInterfacesFcSR;
import fr.Seltatec.inria.adam.api.EarthquakeProxyInterfacesInterceptorSCAIntent;
import fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces;
import fr.Seltatec.inria.adam.events.EarthquakeEvent;

class EarthquakeProxyTest {
  private static final String NS = "http://eventtypes.example/EventType";

  private Component component;
  private EarthquakeProxyInterfaces proxy;

  @BeforeEach
  void makeComponent() throws Exception {
    // The implementation reads earthquake.broker when it is built, so the property must already
    // point at the test broker; the component is started before its service interface is fetched.
    assertEquals(WsnBroker.ADDRESS, System.getProperty("earthquake.broker"));
    component = new EarthquakeProxyImplFCscaPrimitiveFC8fe73550().newFcInstance();
    ((LifeCycleController) component.getFcInterface("lifecycle-controller")).startFc();
    proxy = (EarthquakeProxyInterfaces) component.getFcInterface("EarthquakeProxyService");
  }

  @Test
  void livenessAnswersFromItsInput() {
    assertEquals("quake", proxy.ping("quake"));
    assertEquals("Hello quake", proxy.sayHello("quake"));
  }

  @Test
  void deviceRegistryStoresReplacesAndDropsDevices() throws Exception {
    proxy.register("reg-a", "ann", "android", "token-a");
    proxy.register("reg-b", "bob", "ios", "token-b");
    // reg-c shares token-b with reg-b, which matters for unregister below.
    proxy.register("reg-c", "cid", "ios", "token-b");
    // Replaces reg-a's token with token-a2 while keeping reg-a first in the list.
    proxy.register("reg-a", "ann", "android", "token-a2");
    assertEquals(List.of("reg-a", "reg-b", "reg-c"), proxy.getAlldeviceIDs().getEntity());
    assertEquals(Map.of("reg-a", "token-a2", "reg-b", "token-b", "reg-c", "token-b"),
        proxy.getDevicesIDsAndRegIDs().getEntity());
    assertEquals(200, proxy.getDevicesIDsAndRegIDs().getStatus());

    // A wrong owner and then a wrong token: neither call removes reg-a.
    proxy.removeDevice("bob", "token-a2", "reg-a");
    proxy.removeDevice("ann", "token-b", "reg-a");
    assertEquals(List.of("reg-a", "reg-b", "reg-c"), proxy.getAlldeviceIDs().getEntity());
    proxy.removeDevice("ann", "token-a2", "reg-a");
    assertEquals(List.of("reg-b", "reg-c"), proxy.getAlldeviceIDs().getEntity());
    // Removes both reg-b and reg-c, the two devices holding token-b.
    proxy.unregister("token-b");
    assertEquals(List.of(), proxy.getAlldeviceIDs().getEntity());
  }

  @Test
  void droppingADeviceDropsItsRuleAndEngine() throws Exception {
    BlockingQueue<Element> received = WsnBroker.listen("drop-a");
    proxy.register("drop-a", "ann", "android", "token");
    proxy.setDeviceRule("drop-a", "shake > 3");
    proxy.startEngine("drop-a");
    // Dropping the device clears its rule and engine state without publishing, so after it
    // registers again there is no rule (404) and the engine starts again; the topic sees two
    // starts and no stop.
    proxy.unregister("token");
    proxy.register("drop-a", "ann", "android", "token");
    assertEquals(404, proxy.getDeviceRule("drop-a").getStatus());
    assertEquals("Engine drop-a started", proxy.startEngine("drop-a"));
    WsnBroker.assertReceived(received, "rule:shake > 3", "engine:start", "engine:start");
  }

  @Test
  void registerRefusesEmptyIds() {
    // The exception carries a 400 response.
    assertEquals(400, assertThrows(BadRequestException.class,
        () -> proxy.register("", "ann", "android", "token")).getResponse().getStatus());
    // Refused before anything is stored, so the registry stays empty.
    assertThrows(BadRequestException.class, () -> proxy.register("empty-a", "ann", "android", null));
    assertEquals(List.of(), proxy.getAlldeviceIDs().getEntity());
  }

  @Test
  void enginesStartAndStopOnTheDeviceTopics() throws Exception {
    BlockingQueue<Element> engineA = WsnBroker.listen("engine-a");
    BlockingQueue<Element> engineB = WsnBroker.listen("engine-b");
    proxy.register("engine-a", "ann", "android", "token-a");
    proxy.register("engine-b", "bob", "ios", "token-b");

    assertEquals("Engine engine-a started", proxy.startEngine("engine-a"));
    // The second start is refused and publishes nothing.
    assertEquals("Engine engine-a is already running", proxy.startEngine("engine-a"));
    // Only engine-b was not running, so only one start is published.
    assertEquals("1 engines started", proxy.startEngines());
    assertEquals("Engine engine-b stopped", proxy.stopEngine("engine-b"));
    assertEquals("Engine engine-b is not running", proxy.stopEngine("engine-b"));
    // Only engine-a was still running.
    assertEquals("1 engines stopped", proxy.stopEngines());
    // The unknown id is reported before any running-state check.
    assertEquals("Unknown engine nobody", proxy.startEngine("nobody"));
    assertEquals("Unknown engine nobody", proxy.stopEngine("nobody"));
    WsnBroker.assertReceived(engineA, "engine:start", "engine:stop");
    WsnBroker.assertReceived(engineB, "engine:start", "engine:stop");
  }

  @Test
  void ruleRepositoryRefusesDuplicateAndUnknownIds() {
    // Repository calls publish nothing, which is why this test opens no listener.
    assertEquals("Rule r1 added", proxy.addRule("r1", "shake > 3"));
    assertEquals("Rule r1 already exists", proxy.addRule("r1", "shake > 4"));
    assertEquals("Rule r1 updated", proxy.updateRule("r1", "shake > 5"));
    assertEquals("Unknown rule r2", proxy.updateRule("r2", "shake > 5"));
    assertEquals("Rule r1 deleted", proxy.deleteRuleV1("r1"));
    assertEquals("Unknown rule r1", proxy.deleteRuleV1("r1"));
  }

  @Test
  void deviceRulesAreRecordedAndPublished() throws Exception {
    BlockingQueue<Element> ruleA = WsnBroker.listen("rule-a");
    BlockingQueue<Element> ruleB = WsnBroker.listen("rule-b");
    proxy.register("rule-a", "ann", "android", "token-a");
    proxy.register("rule-b", "bob", "ios", "token-b");

    assertEquals("Rule set on device rule-a", proxy.setDeviceRule("rule-a", "shake > 3"));
    assertEquals("shake > 3", proxy.getDeviceRule("rule-a").getEntity());
    // rule-b has no rule yet.
    assertEquals(404, proxy.getDeviceRule("rule-b").getStatus());
    assertEquals("Unknown device nobody", proxy.setDeviceRule("nobody", "shake > 3"));

    // Both registered devices get the rule on their topics.
    assertEquals("Rule set on 2 devices", proxy.addRuleToAllDevices("shake > 4"));
    proxy.register("rule-c", "cid", "ios", "token-c");
    // rule-c registered afterwards without a rule, so only two devices are updated.
    assertEquals("Rule updated on 2 devices", proxy.updateRuleOnAllDevices("shake > 5"));
    assertEquals(Map.of("rule-a", "shake > 5", "rule-b", "shake > 5"), proxy.getAllDeviceRules().getEntity());

    // deleteRuleOnAllDevices looks for the text "shake > 5"; rule-b moves to "shake > 6" first, so
    // only rule-a matches.
    proxy.addRule("strong", "shake > 5");
    proxy.setDeviceRule("rule-b", "shake > 6");
    assertEquals("Rule strong deleted from 1 devices", proxy.deleteRuleOnAllDevices("strong"));
    assertEquals(Map.of("rule-b", "shake > 6"), proxy.getAllDeviceRules().getEntity());
    assertEquals("Unknown rule weak", proxy.deleteRuleOnAllDevices("weak"));
    // rule-a gets a deleteRule message carrying the id; rule-b gets none.
    WsnBroker.assertReceived(ruleA, "rule:shake > 3", "rule:shake > 4", "rule:shake > 5", "deleteRule:strong");
    WsnBroker.assertReceived(ruleB, "rule:shake > 4", "rule:shake > 5", "rule:shake > 6");
  }

  @Test
  void sendEventPublishesOnlyNumbersAtOrAboveTheThreshold() throws Exception {
    BlockingQueue<Element> received = WsnBroker.listen("event-topic");
    // The unparsable value and 4.9 below the threshold of 5 publish nothing; 5, equal to the
    // threshold, is published.
    assertEquals("value and threshold must be numbers", proxy.sendEvent("event-topic", "shake", "high", "t0", "5"));
    assertEquals("Event shake stayed below the threshold", proxy.sendEvent("event-topic", "shake", "4.9", "t1", "5"));
    assertEquals("Event shake sent to event-topic", proxy.sendEvent("event-topic", "shake", "5", "t2", "5"));
    assertEquals("Hello message sent to event-topic", proxy.sendHelloMessage("event-topic"));
    WsnBroker.assertReceived(received, "event: name=shake value=5 timestamp=t2 threshold=5", "hello:Hello event-topic");
  }

  @Test
  void shakeEventsGoToEveryOtherDevice() throws Exception {
    BlockingQueue<Element> reporter = WsnBroker.listen("shake-a");
    BlockingQueue<Element> other = WsnBroker.listen("shake-b");
    proxy.register("shake-a", "ann", "android", "token-a");
    proxy.register("shake-b", "bob", "ios", "token-b");
    EarthquakeProxyPubSubInterfaces pubSub =
        (EarthquakeProxyPubSubInterfaces) component.getFcInterface("EarthquakeProxyPubSubService");

    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // Marshalled with JAXB as a ShakeEvent element in NS, the form notify reads.
    JAXBContext.newInstance(EarthquakeEvent.class).createMarshaller().marshal(new JAXBElement<EarthquakeEvent>(
        new QName(NS, "ShakeEvent"), EarthquakeEvent.class, new EarthquakeEvent("shake-a", "t9", 45.2, 5.7, 6.1f)),
        document);
    Notify notify = new Notify();
    // A message that is not a ShakeEvent comes first, to show that notify skips it and still
    // handles the next one.
    notify.getNotificationMessage().add(holder(document.createElementNS(NS, "NotAShake")));
    notify.getNotificationMessage().add(holder(document.getDocumentElement()));
    pubSub.notify(notify);

    // Only the other device gets the event; the reporter's topic expects nothing.
    WsnBroker.assertReceived(other, "ShakeEvent: deviceId=shake-a time=t9 latitude=45.2 longitude=5.7 magnitude=6.1");
    WsnBroker.assertReceived(reporter);
  }

  @Test
  void intentHandlerBehindTheInterfaceObjectWrapsEachCall() throws Exception {
    // The interface object passes calls to this interceptor, which runs the intent handlers
    // recorded on it.
    TinfiComponentInterceptor<?> interceptor =
        (TinfiComponentInterceptor<?>) ((EarthquakeProxyInterfacesFcInItf) proxy).getFcItfImpl();
    List<Method> seen = record(interceptor);
    assertEachCallReaches(proxy, seen);
  }

  @Test
  void serviceReferenceIsTheService() throws Exception {
    List<Method> seen = record((TinfiComponentInterceptor<?>) ((EarthquakeProxyInterfacesFcInItf) proxy).getFcItfImpl());
    // getService returns the reference itself, and calls made through it must still reach the
    // handlers recorded on proxy's interceptor.
    EarthquakeProxyInterfacesFcSR reference = new EarthquakeProxyInterfacesFcSR(EarthquakeProxyInterfaces.class, proxy);
    assertSame(reference, reference.getService());
    assertEachCallReaches(reference.getService(), seen);
  }

  @Test
  void plainIntentInterceptorWrapsCallsToItsDelegate() throws Exception {
    EarthquakeProxyInterfacesInterceptorSCAIntent interceptor = new EarthquakeProxyInterfacesInterceptorSCAIntent();
    interceptor.setFcItfDelegate(new EarthquakeProxyImpl());
    // No membrane initializes this one; its clone gets the handler map initFcController would build.
    interceptor = (EarthquakeProxyInterfacesInterceptorSCAIntent) interceptor.clone();
    // The handlers are recorded on the clone, which passes calls on to a plain
    // EarthquakeProxyImpl.
    assertEachCallReaches(interceptor, record(interceptor));
  }

  /**
   * Gives each method its own handler, which records that method and the join point's, and
   * brackets what ping answers.
   */
  private static List<Method> record(TinfiComponentInterceptor<?> interceptor) throws NoSuchMethodException {
    // Each handled call adds two entries: the method the handler was registered for and the join
    // point's method, which must be the same.
    List<Method> seen = new ArrayList<Method>();
    for (Method method : EarthquakeProxyInterfaces.class.getMethods()) {
      IntentHandler handler = joinPoint -> {
        seen.add(method);
        seen.add(joinPoint.getMethod());
        Object answer = joinPoint.proceed();
        // Only ping's answer is bracketed, so the test can see that the caller gets the handler's
        // result.
        return method.getName().equals("ping") ? "[" + answer + "]" : answer;
      };
      interceptor.addIntentHandler(handler, method);
    }
    return seen;
  }

  private static void assertEachCallReaches(EarthquakeProxyInterfaces caller, List<Method> seen) throws Exception {
    // ping goes first and adds two entries.
    assertEquals("[wrapped]", caller.ping("wrapped"));
    for (Method method : EarthquakeProxyInterfaces.class.getMethods()) {
      // Every parameter in the interface is a String, so "intent" fits each one.
      Object[] args = new Object[method.getParameterCount()];
      Arrays.fill(args, "intent");
      method.invoke(caller, args);
      // The last two entries must both be this method, showing that its own handler ran and saw
      // the same method.
      assertEquals(List.of(method, method), seen.subList(seen.size() - 2, seen.size()));
    }
    // Two entries per interface method plus two for the first ping: the interface's 22 methods
    // give 2 × 23 = 46 entries.
    assertEquals(2 * (EarthquakeProxyInterfaces.class.getMethods().length + 1), seen.size());
  }

  /**
   * Places the element as the Message body, where notify reads it through getMessage().getAny().
   */
  private static NotificationMessageHolderType holder(Element content) {
    NotificationMessageHolderType holder = new NotificationMessageHolderType();
    holder.setMessage(new NotificationMessageHolderType.Message());
    holder.getMessage().setAny(content);
    return holder;
  }
}
