/*
 * Starts one CXF WS-Notification service when the class loads, and publishes its
 * NotificationBroker address as a system property. Tests call listen to subscribe a consumer to a
 * topic, and the consumer's callback adds each payload element to a queue. assertReceived drains
 * that queue, renders each element as text through describe, and compares the result with the
 * expected strings once both lists are sorted.
 */
package fr.Seltatec.inria.adam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.cxf.wsn.client.Consumer;
import org.apache.cxf.wsn.client.NotificationBroker;
import org.apache.cxf.wsn.services.Service;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * CXF's WS-Notification broker (in-VM ActiveMQ) on a free localhost port, started once for the
 * test run; earthquake.broker points at it. listen() subscribes a consumer to a topic.
 */
final class WsnBroker {
  static final String ADDRESS;
  /**
   * Every consumer shares this one port and gets its own path suffix from consumers, so the first
   * gets /consumer1, the next /consumer2.
   */
  private static final int CONSUMER_PORT = freePort();
  private static int consumers;

  static {
    String root = "http://localhost:" + freePort() + "/wsn";
    try {
      new Service(new String[] {"-rootUrl", root, "-jmxEnable", "false",
          "-brokerUrl", "vm://localhost?broker.persistent=false"}).start();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    ADDRESS = root + "/NotificationBroker";
    System.setProperty("earthquake.broker", ADDRESS);
  }

  private WsnBroker() {
  }

  static BlockingQueue<Element> listen(String topic) throws Exception {
    BlockingQueue<Element> received = new LinkedBlockingQueue<Element>();
    Consumer consumer = new Consumer(message -> received.add((Element) message.getMessage().getAny()),
        "http://localhost:" + CONSUMER_PORT + "/consumer" + (++consumers));
    new NotificationBroker(ADDRESS).subscribe(consumer, topic);
    return received;
  }

  /**
   * Waits for the messages expected and half a second more for any other; the broker delivers
   * one-way, so in no set order. Each message reads "name:text" or "name: field=value ...".
   */
  static void assertReceived(BlockingQueue<Element> received, String... expected) throws InterruptedException {
    List<String> messages = new ArrayList<String>();
    Element message = null;
    // If ten seconds pass with nothing arriving, the loop ends early with too few messages, and
    // the assertion below then fails.
    while (messages.size() < expected.length && (message = received.poll(10, TimeUnit.SECONDS)) != null) {
      messages.add(describe(message));
    }
    // This extra poll runs only once the expected count has arrived, so a surplus message makes
    // the list too long; for example, 2 expected and 3 received fails.
    if (messages.size() == expected.length && (message = received.poll(500, TimeUnit.MILLISECONDS)) != null) {
      messages.add(describe(message));
    }
    List<String> wanted = new ArrayList<String>(Arrays.asList(expected));
    Collections.sort(wanted);
    Collections.sort(messages);
    assertEquals(wanted, messages);
  }

  private static String describe(Element message) {
    assertEquals("http://eventtypes.example/EventType", message.getNamespaceURI());
    StringBuilder text = new StringBuilder(message.getLocalName()).append(':');
    for (Node part = message.getFirstChild(); part != null; part = part.getNextSibling()) {
      // A child element adds " name=value", while a text child is appended as it is, so
      // <Quake><mag>5</mag></Quake> gives "Quake: mag=5".
      text.append(part instanceof Element ? " " + part.getLocalName() + "=" + part.getTextContent() : part.getTextContent());
    }
    return text.toString();
  }

  static int freePort() {
    // Port 0 lets the system pick a free port, and the socket is closed on return so the caller
    // can bind that port.
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
