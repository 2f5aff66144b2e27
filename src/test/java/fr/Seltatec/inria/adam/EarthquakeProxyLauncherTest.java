/*
 * Runs EarthquakeProxyLauncher end to end against the broker at WsnBroker.ADDRESS. The first test
 * starts and stops a separate launcher process at the same address, then starts the launcher in
 * this JVM, registers two devices over REST and publishes a ShakeEvent on the earthquake topic,
 * expecting it on the other device's topic. The second points the launcher at a port where no
 * broker listens and checks that no endpoint opens. Both set system properties the launcher reads,
 * and earthquake.broker is put back for the other tests.
 */
package fr.Seltatec.inria.adam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import java.net.ConnectException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.cxf.wsn.client.NotificationBroker;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.fasterxml.jackson.databind.ObjectMapper;

class EarthquakeProxyLauncherTest {
  private static final String NS = "http://eventtypes.example/EventType";
  private final HttpClient http = HttpClient.newHttpClient();

  @Test
  void shakeEventOnTheEarthquakeTopicReachesTheOtherDevice() throws Exception {
    // A free port for each test, so launchers from different tests do not share an address.
    String rest = "http://localhost:" + WsnBroker.freePort();
    // Read by the launcher started in this JVM; the child process gets the same address as a -D
    // option.
    System.setProperty("earthquake.address", rest);
    // An earlier launcher at the same address, stopped: its subscription must not deliver twice.
    Process earlier = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(),
        "-cp", System.getProperty("java.class.path"), "-Dearthquake.address=" + rest,
        "-Dearthquake.broker=" + WsnBroker.ADDRESS, EarthquakeProxyLauncher.class.getName())
        .redirectErrorStream(true).start();
    // Waits until the child prints its ready line, which comes after it has subscribed and created
    // both endpoints; orElseThrow fails the test if the child exits first.
    new BufferedReader(new InputStreamReader(earlier.getInputStream())).lines()
        .filter(line -> line.startsWith("EarthquakeProxyPubSubService")).findFirst().orElseThrow();
    // Stopping the child must also remove its subscription to the same /pubsub address, and
    // waitFor makes sure the child has ended before this JVM opens that port.
    earlier.destroy();
    earlier.waitFor();
    Thread launcher = new Thread(() -> {
      try {
        EarthquakeProxyLauncher.main(new String[0]);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    // Daemon, because main blocks forever and would otherwise keep the JVM alive.
    launcher.setDaemon(true);
    launcher.start();
    rest += "/earthquake";

    // Sent through send, which retries until REST is served; register returns void, so success is
    // 204.
    assertEquals(204, send(HttpRequest.newBuilder(URI.create(rest + "/devices"))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString("deviceId=web-a&userId=ann&platform=android&regId=token-a"))).statusCode());
    assertEquals(204, send(HttpRequest.newBuilder(URI.create(rest + "/devices"))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString("deviceId=web-b&userId=bob&platform=ios&regId=token-b"))).statusCode());
    HttpResponse<String> devices = send(HttpRequest.newBuilder(URI.create(rest + "/devices")).GET());
    assertEquals("application/json", devices.headers().firstValue("Content-Type").orElse(""));
    // The order of the list is the registration order.
    assertEquals(List.of("web-a", "web-b"), new ObjectMapper().readValue(devices.body(), List.class));

    // The listener is opened before publishing so the forwarded event cannot be missed.
    BlockingQueue<Element> other = WsnBroker.listen("web-b");
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // Built in the namespace and with the name that notify accepts; deviceId web-a marks web-a as
    // the reporter, so only web-b's topic should get it.
    Element shake = document.createElementNS(NS, "ShakeEvent");
    String[][] fields = {{"deviceId", "web-a"}, {"time", "t1"}, {"latitude", "45.2"}, {"longitude", "5.7"},
        {"magnitude", "5.5"}};
    for (String[] field : fields) {
      shake.appendChild(document.createElementNS(NS, field[0])).setTextContent(field[1]);
    }
    // Published on the broker topic the launcher subscribed to, not sent to the proxy directly.
    new NotificationBroker(WsnBroker.ADDRESS).notify("earthquake", shake);
    WsnBroker.assertReceived(other, "ShakeEvent: deviceId=web-a time=t1 latitude=45.2 longitude=5.7 magnitude=5.5");
  }

  @Test
  void launcherWithoutBrokerFailsAndServesNothing() throws Exception {
    String rest = "http://localhost:" + WsnBroker.freePort();
    System.setProperty("earthquake.address", rest);
    // Another free port, where no broker runs, so the launcher's subscribe call fails.
    System.setProperty("earthquake.broker", "http://localhost:" + WsnBroker.freePort() + "/wsn/NotificationBroker");
    try {
      assertThrows(Exception.class, () -> EarthquakeProxyLauncher.main(new String[0]));
    } finally {
      // Restored because EarthquakeProxyTest asserts that the property equals WsnBroker.ADDRESS
      // before building each component.
      System.setProperty("earthquake.broker", WsnBroker.ADDRESS);
    }
    // Nothing listens at /pubsub, because main failed before creating any endpoint.
    assertThrows(ConnectException.class, () -> http.send(HttpRequest.newBuilder(URI.create(rest + "/pubsub")).build(),
        HttpResponse.BodyHandlers.ofString()));
  }

  /** Sends the request, trying again while the launcher has not opened the REST service yet. */
  private HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
    // Up to 101 attempts 200 ms apart, about 20 seconds in all; a 404 is retried because the
    // pub/sub endpoint can open the port before the REST resource is added. After the last attempt
    // the 404 response is returned or the ConnectException rethrown.
    for (int tries = 0;; tries++) {
      try {
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 404 || tries == 100) {
          return response;
        }
      } catch (ConnectException e) {
        if (tries == 100) {
          throw e;
        }
      }
      Thread.sleep(200);
    }
  }
}
