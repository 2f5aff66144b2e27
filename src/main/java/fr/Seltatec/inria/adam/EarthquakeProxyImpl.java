/*
 * Keeps an in-memory registry of devices, the rule set on each device, a repository of named rules
 * and the set of running engines, and turns REST calls and broker notifications into
 * WS-Notification publications. Every publication is a small DOM element in EVENT_NS built by
 * message and sent through publish, usually on the topic named by a deviceId; sendEvent and
 * sendHelloMessage publish on a topic the caller names. The maps and the set are shared by all
 * callers, so every method that reads or changes them is synchronized; ping, sayHello, sendEvent
 * and sendHelloMessage touch none of them. Removing a device always goes through dropDevice, so
 * its rule and engine state are removed with it.
 */
package fr.Seltatec.inria.adam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.core.Response;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.cxf.wsn.client.NotificationBroker;
import org.oasis_open.docs.wsn.b_2.NotificationMessageHolderType;
import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasisopen.sca.annotation.Scope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fr.Seltatec.inria.adam.api.EarthquakeProxyInterfaces;
import fr.Seltatec.inria.adam.api.EarthquakeProxyPubSubInterfaces;
import fr.Seltatec.inria.adam.events.EarthquakeEvent;

/**
 * Stands between the mobile devices (REST) and the WS-Notification broker. Each registered device
 * listens on the broker topic named after its deviceId.
 */
@Scope("COMPOSITE")
public class EarthquakeProxyImpl implements EarthquakeProxyInterfaces, EarthquakeProxyPubSubInterfaces {

  /** The namespace of every message published, the one EarthquakeEvent uses. */
  static final String EVENT_NS = "http://eventtypes.example/EventType";

  /**
   * Used only by notify, to log unreadable ShakeEvents and the events it forwards.
   */
  private static final Logger LOG = Logger.getLogger(EarthquakeProxyImpl.class.getName());

  /**
   * Holds what register was given; regId is the token that unregister and removeDevice match
   * against.
   */
  private record Device(String userId, String platform, String regId) {}

  /**
   * Keyed by deviceId and kept in registration order, so device lists and fan-outs follow that
   * order; re-registering an id replaces its Device without moving it, which is why the registry
   * test expects reg-a to stay first.
   */
  private final Map<String, Device> devices = new LinkedHashMap<String, Device>();
  /**
   * The rule text last set on each device; only devices with an entry count for
   * updateRuleOnAllDevices and deleteRuleOnAllDevices.
   */
  private final Map<String, String> deviceRules = new LinkedHashMap<String, String>();
  /**
   * deviceIds whose last engine command was start; it lets the start and stop calls refuse to
   * repeat a command.
   */
  private final Set<String> runningEngines = new HashSet<String>();
  /**
   * Named rules, separate from deviceRules; deleteRuleOnAllDevices only looks up the text to match
   * here.
   */
  private final Map<String, String> rules = new LinkedHashMap<String, String>();
  /**
   * The broker address is read from the system property when the instance is created, so the
   * property must be set before construction; the tests check that it points at their broker
   * first.
   */
  private final NotificationBroker broker =
      new NotificationBroker(System.getProperty("earthquake.broker", "http://localhost:9000/wsn/NotificationBroker"));
  private final JAXBContext eventContext;

  public EarthquakeProxyImpl() throws JAXBException {
    // One context serves every notify call, which creates a fresh unmarshaller for each message.
    eventContext = JAXBContext.newInstance(EarthquakeEvent.class);
  }

  public String ping(String text) {
    return text;
  }

  public String sayHello(String text) {
    return "Hello " + text;
  }

  /**
   * userId and platform may be null, but deviceId and regId may not; the BadRequestException
   * becomes an HTTP 400 through JAX-RS, and nothing is stored.
   */
  public synchronized void register(String deviceId, String userId, String platform, String regId) {
    if (deviceId == null || deviceId.isEmpty() || regId == null || regId.isEmpty()) {
      throw new BadRequestException("deviceId and regId are required");
    }
    devices.put(deviceId, new Device(userId, platform, regId));
  }

  public synchronized void unregister(String regId) {
    // Loops over a copy because dropDevice removes entries; several devices can share one regId
    // and all of them go, e.g. reg-b and reg-c both holding token-b.
    for (Map.Entry<String, Device> device : new ArrayList<Map.Entry<String, Device>>(devices.entrySet())) {
      if (device.getValue().regId().equals(regId)) {
        dropDevice(device.getKey());
      }
    }
  }

  /**
   * Drops the device only when both the token and the owner match the stored values; an unknown
   * deviceId or any mismatch is ignored without an error.
   */
  public synchronized void removeDevice(String ownerId, String registrationToken, String deviceId) {
    Device device = devices.get(deviceId);
    if (device != null && device.regId().equals(registrationToken)
        && ownerId != null && ownerId.equals(device.userId())) {
      dropDevice(deviceId);
    }
  }

  /**
   * Clears all three per-device collections but publishes nothing, so a device registered again
   * later has no rule and a stopped engine.
   */
  private void dropDevice(String deviceId) {
    devices.remove(deviceId);
    deviceRules.remove(deviceId);
    runningEngines.remove(deviceId);
  }

  public synchronized Response getAlldeviceIDs() {
    return Response.ok(new ArrayList<String>(devices.keySet())).build();
  }

  public synchronized Response getDevicesIDsAndRegIDs() {
    Map<String, String> regIds = new LinkedHashMap<String, String>();
    devices.forEach((deviceId, device) -> regIds.put(deviceId, device.regId()));
    return Response.ok(regIds).build();
  }

  /**
   * engineId is a deviceId, and the engine command goes to that device's topic.
   */
  public synchronized String startEngine(String engineId) {
    if (!devices.containsKey(engineId)) {
      return "Unknown engine " + engineId;
    }
    if (runningEngines.contains(engineId)) {
      return "Engine " + engineId + " is already running";
    }
    setEngine(engineId, "start");
    return "Engine " + engineId + " started";
  }

  /**
   * Starts only devices that are not running and counts them: with engine-a running and engine-b
   * stopped it publishes once and returns "1 engines started".
   */
  public synchronized String startEngines() {
    int started = 0;
    for (String engineId : devices.keySet()) {
      if (!runningEngines.contains(engineId)) {
        setEngine(engineId, "start");
        started++;
      }
    }
    return started + " engines started";
  }

  public synchronized String stopEngine(String engineId) {
    if (!devices.containsKey(engineId)) {
      return "Unknown engine " + engineId;
    }
    if (!runningEngines.contains(engineId)) {
      return "Engine " + engineId + " is not running";
    }
    setEngine(engineId, "stop");
    return "Engine " + engineId + " stopped";
  }

  public synchronized String stopEngines() {
    int stopped = 0;
    // A copy, because setEngine removes each id from runningEngines during the loop.
    for (String engineId : new ArrayList<String>(runningEngines)) {
      setEngine(engineId, "stop");
      stopped++;
    }
    return stopped + " engines stopped";
  }

  /**
   * Publishes before changing runningEngines, so if publish throws, the state stays as it was; any
   * command other than "start" counts as a stop.
   */
  private void setEngine(String engineId, String command) {
    publish(engineId, message("engine", command));
    if (command.equals("start")) {
      runningEngines.add(engineId);
    } else {
      runningEngines.remove(engineId);
    }
  }

  /**
   * Only the repository changes; nothing is published.
   */
  public synchronized String addRule(String ruleId, String oneatoneRule) {
    if (rules.containsKey(ruleId)) {
      return "Rule " + ruleId + " already exists";
    }
    rules.put(ruleId, oneatoneRule);
    return "Rule " + ruleId + " added";
  }

  public synchronized String updateRule(String ruleId, String oneatoneRule) {
    if (!rules.containsKey(ruleId)) {
      return "Unknown rule " + ruleId;
    }
    rules.put(ruleId, oneatoneRule);
    return "Rule " + ruleId + " updated";
  }

  public synchronized String deleteRuleV1(String ruleId) {
    if (rules.remove(ruleId) == null) {
      return "Unknown rule " + ruleId;
    }
    return "Rule " + ruleId + " deleted";
  }

  /**
   * Unlike the repository methods, a device rule is published to the device's topic at once.
   */
  public synchronized String setDeviceRule(String deviceId, String message) {
    if (!devices.containsKey(deviceId)) {
      return "Unknown device " + deviceId;
    }
    putDeviceRule(deviceId, message);
    return "Rule set on device " + deviceId;
  }

  /**
   * Callers check that the device exists before calling this.
   */
  private void putDeviceRule(String deviceId, String rule) {
    deviceRules.put(deviceId, rule);
    publish(deviceId, message("rule", rule));
  }

  /**
   * Also answers 404 for an unknown deviceId, since such a device has no entry.
   */
  public synchronized Response getDeviceRule(String deviceId) {
    String rule = deviceRules.get(deviceId);
    if (rule == null) {
      return Response.status(Response.Status.NOT_FOUND).entity("No rule on device " + deviceId).build();
    }
    return Response.ok(rule).build();
  }

  public synchronized Response getAllDeviceRules() {
    return Response.ok(new LinkedHashMap<String, String>(deviceRules)).build();
  }

  /**
   * Every registered device gets the same rule and one publication; the count reported is the
   * number of devices.
   */
  public synchronized String addRuleToAllDevices(String oneatOneRules) {
    for (String deviceId : devices.keySet()) {
      putDeviceRule(deviceId, oneatOneRules);
    }
    return "Rule set on " + devices.size() + " devices";
  }

  public synchronized String updateRuleOnAllDevices(String rule) {
    // Copying the keys limits the update to devices that already have a rule: of three devices
    // where only two have rules, the result is "Rule updated on 2 devices".
    Set<String> withRule = new HashSet<String>(deviceRules.keySet());
    for (String deviceId : withRule) {
      putDeviceRule(deviceId, rule);
    }
    return "Rule updated on " + withRule.size() + " devices";
  }

  /**
   * Devices are matched by the rule's text, because deviceRules stores text rather than ids: with
   * strong = "shake > 5", a device at "shake > 5" loses its rule and gets a deleteRule message
   * carrying the id, while one at "shake > 6" keeps its rule. The repository entry stays.
   */
  public synchronized String deleteRuleOnAllDevices(String ruleId) {
    String rule = rules.get(ruleId);
    if (rule == null) {
      return "Unknown rule " + ruleId;
    }
    int deleted = 0;
    for (String deviceId : new ArrayList<String>(deviceRules.keySet())) {
      if (rule.equals(deviceRules.get(deviceId))) {
        deviceRules.remove(deviceId);
        publish(deviceId, message("deleteRule", ruleId));
        deleted++;
      }
    }
    return "Rule " + ruleId + " deleted from " + deleted + " devices";
  }

  public String sendEvent(String topicname, String name, String value, String timestamp, String threshold) {
    double level;
    double limit;
    // A null value or threshold makes parseDouble throw NullPointerException, which is caught
    // together with unparsable text.
    try {
      level = Double.parseDouble(value);
      limit = Double.parseDouble(threshold);
    } catch (NumberFormatException | NullPointerException e) {
      return "value and threshold must be numbers";
    }
    // A value equal to the threshold is published: 5 against 5 passes, 4.9 against 5 does not.
    if (level < limit) {
      return "Event " + name + " stayed below the threshold";
    }
    Element event = message("event", null);
    // The child elements carry the caller's original strings, not the parsed numbers, so "5" stays
    // "5".
    String[][] fields = {{"name", name}, {"value", value}, {"timestamp", timestamp}, {"threshold", threshold}};
    for (String[] field : fields) {
      event.appendChild(event.getOwnerDocument().createElementNS(EVENT_NS, field[0])).setTextContent(field[1]);
    }
    publish(topicname, event);
    return "Event " + name + " sent to " + topicname;
  }

  public String sendHelloMessage(String topicName) {
    // Publishes the text "Hello " followed by the topic name on that same topic.
    publish(topicName, message("hello", sayHello(topicName)));
    return "Hello message sent to " + topicName;
  }

  /**
   * Forwards each ShakeEvent to every registered device but the one that reported it.
   */
  public synchronized void notify(Notify notification) {
    // Each message is handled on its own; one that is skipped or unreadable does not stop the
    // rest.
    for (NotificationMessageHolderType holder : notification.getNotificationMessage()) {
      Object content = holder.getMessage() == null ? null : holder.getMessage().getAny();
      // Only a DOM element named ShakeEvent in EVENT_NS is used; any other content, and a holder
      // without a message, is skipped.
      if (!(content instanceof Element) || !"ShakeEvent".equals(((Element) content).getLocalName())
          || !EVENT_NS.equals(((Element) content).getNamespaceURI())) {
        continue;
      }
      EarthquakeEvent event;
      try {
        // Unmarshalling serves only to read the reporting deviceId and to log; the original
        // element is what gets forwarded.
        event = eventContext.createUnmarshaller().unmarshal((Element) content, EarthquakeEvent.class).getValue();
      } catch (JAXBException e) {
        LOG.warning("Unreadable ShakeEvent: " + e);
        continue;
      }
      LOG.info(event.toString());
      // Every registered device except the reporter gets the event on its own topic; with no
      // devices nothing is sent.
      for (String deviceId : devices.keySet()) {
        if (!deviceId.equals(event.getDeviceId())) {
          publish(deviceId, content);
        }
      }
    }
  }

  private void publish(String topic, Object message) {
    broker.notify(topic, message);
  }

  /**
   * Each message gets a new document of its own; a null text leaves the element empty, as the
   * event wrapper in sendEvent needs.
   */
  private static Element message(String name, String text) {
    try {
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element element = document.createElementNS(EVENT_NS, name);
      if (text != null) {
        element.setTextContent(text);
      }
      return element;
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }
}
