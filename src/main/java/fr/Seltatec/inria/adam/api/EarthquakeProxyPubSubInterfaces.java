package fr.Seltatec.inria.adam.api;

import org.oasis_open.docs.wsn.bw_2.NotificationConsumer;

/**
 * The WS-Notification consumer port through which the broker delivers notifications.
 */
public interface EarthquakeProxyPubSubInterfaces extends NotificationConsumer {
}
