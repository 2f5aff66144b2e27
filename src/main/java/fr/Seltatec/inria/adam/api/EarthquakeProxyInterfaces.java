/*
 * Maps each proxy operation onto a path under the REST base address. Replies are plain text unless
 * a method declares JSON, and methods returning void answer 204 No Content. A String parameter
 * without an annotation receives the request body; form parameters come from an
 * application/x-www-form-urlencoded body, as used by register and sendEvent.
 */
package fr.Seltatec.inria.adam.api;

import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The REST service the mobile devices call.
 */
@Path("/")
@Produces(MediaType.TEXT_PLAIN)
public interface EarthquakeProxyInterfaces {

  @GET
  @Path("ping/{text}")
  String ping(@PathParam("text") String text);

  @GET
  @Path("hello/{text}")
  String sayHello(@PathParam("text") String text);

  /**
   * deviceId and regId must be present and not empty, or the call answers 400.
   */
  @POST
  @Path("devices")
  void register(@FormParam("deviceId") String deviceId, @FormParam("userId") String userId,
      @FormParam("platform") String platform, @FormParam("regId") String regId);

  /**
   * Removes every device holding this regId, not only one.
   */
  @DELETE
  @Path("registrations/{regId}")
  void unregister(@PathParam("regId") String regId);

  /**
   * ownerId and registrationToken come from the query string and must both match the stored device
   * for it to be removed.
   */
  @DELETE
  @Path("devices/{deviceId}")
  void removeDevice(@QueryParam("ownerId") String ownerId,
      @QueryParam("registrationToken") String registrationToken, @PathParam("deviceId") String deviceId);

  @GET
  @Path("devices")
  @Produces(MediaType.APPLICATION_JSON)
  Response getAlldeviceIDs();

  @GET
  @Path("registrations")
  @Produces(MediaType.APPLICATION_JSON)
  Response getDevicesIDsAndRegIDs();

  @POST
  @Path("engines/{engineId}/start")
  String startEngine(@PathParam("engineId") String engineId);

  @POST
  @Path("engines/start")
  String startEngines();

  @POST
  @Path("engines/{engineId}/stop")
  String stopEngine(@PathParam("engineId") String engineId);

  @POST
  @Path("engines/stop")
  String stopEngines();

  /**
   * The whole request body is the rule text; an id already in use is refused in the reply text.
   */
  @POST
  @Path("rules/{ruleId}")
  String addRule(@PathParam("ruleId") String ruleId, String oneatoneRule);

  @PUT
  @Path("rules/{ruleId}")
  String updateRule(@PathParam("ruleId") String ruleId, String oneatoneRule);

  @DELETE
  @Path("rules/{ruleId}")
  String deleteRuleV1(@PathParam("ruleId") String ruleId);

  @PUT
  @Path("devices/{deviceId}/rule")
  String setDeviceRule(@PathParam("deviceId") String deviceId, String message);

  /**
   * Answers the rule as plain text, or 404 when the device has none.
   */
  @GET
  @Path("devices/{deviceId}/rule")
  Response getDeviceRule(@PathParam("deviceId") String deviceId);

  @GET
  @Path("devices/rules")
  @Produces(MediaType.APPLICATION_JSON)
  Response getAllDeviceRules();

  @POST
  @Path("devices/rules")
  String addRuleToAllDevices(String oneatOneRules);

  @PUT
  @Path("devices/rules")
  String updateRuleOnAllDevices(String rule);

  /**
   * ruleId names a repository rule; the devices whose rule text equals that rule lose it.
   */
  @DELETE
  @Path("devices/rules/{ruleId}")
  String deleteRuleOnAllDevices(@PathParam("ruleId") String ruleId);

  /**
   * value and threshold arrive as text and must parse as numbers; only a value at or above the
   * threshold is published on topicname.
   */
  @POST
  @Path("events/{topicname}")
  String sendEvent(@PathParam("topicname") String topicname, @FormParam("name") String name,
      @FormParam("value") String value, @FormParam("timestamp") String timestamp,
      @FormParam("threshold") String threshold);

  @POST
  @Path("hello/{topicName}")
  String sendHelloMessage(@PathParam("topicName") String topicName);
}
