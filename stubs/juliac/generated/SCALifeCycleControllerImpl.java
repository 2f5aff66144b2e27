/*
 * Stand-in for the lifecycle controller of Tinfi's generated "scaPrimitive" membrane, which no
 * registry serves for the 1.4.6 runtime (the served membranes, 1.4.4, fail against it). Written
 * from what the component interceptors call: fcState, fcInvocationCounter and the two counter
 * methods they use while the component is not started.
 */
package juliac.generated;

import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;

public class SCALifeCycleControllerImpl implements LifeCycleController {

  /** 2 when started, 1 while stopping, 0 when stopped. */
  public int fcState;

  /** The number of calls in flight. */
  public int fcInvocationCounter;

  public synchronized String getFcState() {
    return fcState == 2 ? STARTED : STOPPED;
  }

  public synchronized void startFc() {
    fcState = 2;
    notifyAll();
  }

  /**
   * New calls wait from now on; this returns once the calls in flight have ended.
   */
  public synchronized void stopFc() throws IllegalLifeCycleException {
    fcState = 1;
    while (fcInvocationCounter > 0) {
      await();
    }
    fcState = 0;
  }

  /**
   * A call on a component that is not started waits until startFc().
   */
  public synchronized void incrementFcInvocationCounter() {
    while (fcState != 2) {
      await();
    }
    fcInvocationCounter++;
  }

  public synchronized void decrementFcInvocationCounter() {
    fcInvocationCounter--;
    notifyAll();
  }

  private void await() {
    try {
      wait();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    }
  }
}
