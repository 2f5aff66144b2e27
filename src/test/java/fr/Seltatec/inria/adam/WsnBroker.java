package fr.Seltatec.inria.adam;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.cxf.wsn.client.Consumer;
import org.apache.cxf.wsn.client.NotificationBroker;
import org.apache.cxf.wsn.services.Service;
import org.w3c.dom.Element;

/**
 * CXF's WS-Notification broker (in-VM ActiveMQ) on a free localhost port, started once for the
 * test run; earthquake.broker points at it. listen() subscribes a consumer to a topic.
 */
final class WsnBroker {
  static final String ADDRESS;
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

  static Element next(BlockingQueue<Element> received) throws InterruptedException {
    return received.poll(10, TimeUnit.SECONDS);
  }

  static int freePort() {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
