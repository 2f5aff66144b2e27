/*
 * Serves as the component interface object for EarthquakeProxyPubSubInterfaces and forwards notify
 * to the target held in impl.
 */
package fr.Seltatec.inria.adam.api;

import org.oasis_open.docs.wsn.b_2.Notify;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class EarthquakeProxyPubSubInterfacesFcInItf
extends TinfiComponentInterface<EarthquakeProxyPubSubInterfaces> implements
EarthquakeProxyPubSubInterfaces {
	
	public EarthquakeProxyPubSubInterfacesFcInItf () {}
	
	public EarthquakeProxyPubSubInterfacesFcInItf (Component owner, String name,
			Type type, boolean isFcClientItf, Object impl) {
		super(owner, name, type, isFcClientItf, impl);
	}
	
	
	
public void notify(Notify notification)
	{
	// impl stays null until the complementary interface is bound, so a call fails with this
	// explicit message instead of a bare null dereference.
	if (impl == null) {
		throw new NullPointerException(
			"Trying to invoke a method on a client or server interface " +
			"whose complementary interface is not bound." );
	}
	impl.notify(notification);
	}
	
	}
