/*
 * Service reference for EarthquakeProxyPubSubInterfaces that passes notify on to the service
 * object given to its constructor.
 */
package fr.Seltatec.inria.adam.api;

import org.oasis_open.docs.wsn.b_2.Notify;
import org.ow2.frascati.tinfi.oasis.ServiceReferenceImpl;

public class EarthquakeProxyPubSubInterfacesFcSR
    extends ServiceReferenceImpl<EarthquakeProxyPubSubInterfaces>
    implements EarthquakeProxyPubSubInterfaces {

  public EarthquakeProxyPubSubInterfacesFcSR(
	      Class<EarthquakeProxyPubSubInterfaces> businessInterface,
	      EarthquakeProxyPubSubInterfaces service) {
	    super(businessInterface, service);
  }

  public EarthquakeProxyPubSubInterfaces getService() {
    // Returns the reference itself rather than the wrapped service, so callers keep going through
    // this object's forwarding notify.
    return this;
  }

  
public void notify(Notify notification)
{
service.notify(notification);
}
  
}
