/*
 * Static test helpers that build JAX-RS calls through RESTEasy clients. Every request path funnels
 * into getWebTarget(URI, long, TimeUnit). That method gets a client from WebTargetHelper with a
 * connect timeout, attaches a filter that copies headers from the current ClientSessionDataStore
 * session, and targets the URI. The post, put, get and delete helpers add JSON accept and content
 * types, an optional Authorization token, an optional Accept-Language locale and an optional
 * username header to that target. The JSONObject post and put variants check the status and return
 * the Location header, while the rest return the raw Response.
 */
package com.hp.tpd.test.helpers;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.web.LocalClientHelper;
import com.hp.tpd.share.web.URIUtil;
import com.hp.tpd.share.web.WebTargetHelper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.json.JSONObject;

public abstract class TestResteasyClientHelper {

  /** Default Client timeout minutes. */
  public static int DEFAULT_TIMEOUT_MINUTES = 15;

  public static <T> T getProxyClient(Class<T> clazz, URI fedUri) {
    return LocalClientHelper.getProxyClient(clazz, fedUri);
  }

  public static <T> T getProxyClient(Class<T> clazz, URI requestURI, String baseRestPath)
      throws BaseException {
    // Resolves baseRestPath against requestURI with URIUtil, then hands the combined URI to
    // LocalClientHelper.
    URI uri = URIUtil.buildServiceURI(requestURI, baseRestPath);
    return LocalClientHelper.getProxyClient(clazz, uri);
  }

  public static <T> T getProxyClient(Class<T> clazz, URI requestURI, String baseRestPath,
      String sessionToken) throws BaseException {
    URI uri = URIUtil.buildServiceURI(requestURI, baseRestPath);
    return LocalClientHelper.getProxyClient(clazz, uri);
  }

  /**
   * Returns the client request
   *
   * @param uri the uri
   * @param applicationJsonType a MediaType
   * @return client request
   */
  public static Invocation.Builder getClientRequest(URI uri, MediaType applicationJsonType)
      throws BaseException {
    return getWebTarget(uri).request(applicationJsonType);
  }

  /**
   * Returns the client request
   *
   * @param uri the uri
   * @param applicationJsonType a String representing the applicationJsonType
   * @return client request
   */
  public static Invocation.Builder getClientRequest(URI uri, String applicationJsonType)
      throws BaseException {
    return getWebTarget(uri).request(applicationJsonType);
  }

  /**
   * Returns a web target with the default timeout.
   * 
   * @param url The base target URL.
   */
  public static WebTarget getWebTarget(String url) throws BaseException {
    return getWebTarget(url, DEFAULT_TIMEOUT_MINUTES, TimeUnit.MINUTES);
  }

  /**
   * Returns a web target with the default timeout.
   * 
   * @param uri The base target URI.
   */
  public static WebTarget getWebTarget(URI uri) throws BaseException {
    return getWebTarget(uri, DEFAULT_TIMEOUT_MINUTES, TimeUnit.MINUTES);
  }

  /**
   * Returns a web target that has a timeout of timeout TimeUnit timeoutUnit.
   * 
   * @param url The base target URL.
   * @param timeout The number of TimeUnit to timeout the target connection.
   * @param timeoutUnit The TimeUnit to timeout the target connection.
   */
  public static WebTarget getWebTarget(String url, long timeout, TimeUnit timeoutUnit)
      throws BaseException {
    try {
      // A malformed URL string raises URISyntaxException, which is rethrown wrapped in
      // BaseException so callers deal with a single exception type.
      return getWebTarget(new URI(url), timeout, timeoutUnit);
    } catch (final URISyntaxException e) {
      throw new BaseException(e);
    }
  }

  /**
   * Returns a web target that has a timeout of timeout TimeUnit timeoutUnit.
   * 
   * @param uri The base target URI.
   * @param establishConnectionTimeout The number of TimeUnit to timeout the target
   *            connection.
   * @param establishConnectionTimeoutUnit The TimeUnit to timeout the target connection.
   */
  public static WebTarget getWebTarget(final URI uri, final long establishConnectionTimeout,
      final TimeUnit establishConnectionTimeoutUnit) throws BaseException {
    ResteasyClient resteasyClient = null;
    // The timeout reaches only WebTargetHelper when the client is obtained; the returned target
    // carries whatever settings that client has.
    resteasyClient = WebTargetHelper.getResteasyClient(uri, establishConnectionTimeout,
        establishConnectionTimeoutUnit);
    // The filter runs when each request is sent, after the caller's builder headers are in place,
    // so it can fill in session headers without overriding them.
    resteasyClient.register(new ClientRequestFilter() {
      @Override
      public void filter(ClientRequestContext request) throws IOException {
        // The session is read at send time, not when the target is built; with no session stored,
        // the request goes out with only its own headers.
        ClientSessionData sessionData = ClientSessionDataStore.INSTANCE.getSessionData();
        if (sessionData != null) {
          MultivaluedMap<String, Object> headers = request.getHeaders();
          Map<String, String> dataHeaders = sessionData.getHeaders();
          for (String key : dataHeaders.keySet()) {
            // A header already present, such as an Authorization token added by post or get, takes
            // precedence over the session value for the same key.
            if (!headers.containsKey(key)) {
              String value = dataHeaders.get(key);
              // Null session values are skipped rather than added as headers.
              if (value != null) {
                headers.add(key, value);
              }
            }
          }
        }
      }
    });

    return resteasyClient.target(uri);
  }

  public static String post(String host, String token, JSONObject json) throws BaseException {
    Response res = null;
    String ret = "";

    // Accept asks for UTF-8 JSON, and the body below is json.toString() sent as
    // application/json;charset=UTF-8.
    Invocation.Builder b = getWebTarget(host).request().accept("application/json;charset=UTF-8");
    // With a null token no Authorization header is set here, so the session filter may still
    // supply one.
    if (token != null) {
      b.header("Authorization", token);
    }
    res = b.post(
        Entity.entity(json.toString(), MediaType.APPLICATION_JSON + ";charset=UTF-8"));

    // Location is read before the status check; a 2xx response without it still throws below, so
    // callers get either a location or an exception.
    ret = res.getHeaderString("Location");
    // Any status outside 200-299, for example 400 or 500, raises BaseException and the response
    // body is not passed on.
    if (res.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
      throw new BaseException("post was not successful");
    }

    if (ret == null) {
      throw new BaseException("post did not return a location header");
    }
    return ret;
  }

  public static String post(String host, String token, String locale, JSONObject json)
      throws BaseException {
    Response res = null;
    String ret = "";

    // Same flow as the three-argument post, with the locale also sent as Accept-Language.
    Invocation.Builder b =
        getWebTarget(host).request().accept("application/json;charset=UTF-8")
        .acceptLanguage(locale);
    if (token != null) {
      b.header("Authorization", token);
    }
    res = b.post(Entity.entity(json.toString(), MediaType.APPLICATION_JSON + ";charset=UTF-8"));

    ret = res.getHeaderString("Location");
    if (res.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
      throw new BaseException("post was not successful");
    }

    if (ret == null) {
      throw new BaseException("post did not return a location header");
    }
    return ret;
  }

  /**
   * Returns the Response without a status check. No Authorization header is set here, so
   * credentials can come only from the session filter.
   */
  public static Response post(String host, String json) throws BaseException {
    return getWebTarget(host)
        .request()
        .accept("application/json;charset=UTF-8")
        .post(
            Entity.entity(json, MediaType.APPLICATION_JSON + ";charset=UTF-8"));
  }

  /**
   * Like post(host, json), but also sends the locale as Accept-Language; the caller gets the raw
   * Response whatever its status.
   */
  public static Response postWithoutToken(String host, String locale,
      String json) throws BaseException {
    Response res = null;

    res =
        getWebTarget(host)
            .request()
            .accept("application/json;charset=UTF-8")
            .acceptLanguage(locale)
            .post(
                Entity.entity(json, MediaType.APPLICATION_JSON + ";charset=UTF-8"));

    return res;
  }

  /**
   * Same flow as the locale post but issues PUT; unlike post it does not require a Location
   * header, so a successful call can return null.
   */
  public static String put(String host, String token, String locale, JSONObject json)
      throws BaseException {
    Response res = null;
    String ret = "";

    Invocation.Builder b = getWebTarget(host).request()
        .accept("application/json;charset=UTF-8").acceptLanguage(locale);
    if (token != null) {
      b.header("Authorization", token);
    }
    res = b.put(
        Entity.entity(json.toString(), MediaType.APPLICATION_JSON + ";charset=UTF-8"));

    ret = res.getHeaderString("Location");
    if (res.getStatusInfo().getFamily() != Response.Status.Family.SUCCESSFUL) {
      throw new BaseException("put was not successful");
    }
    return ret;
  }

  public static Response get(String endpoint, String token) throws BaseException {
    return get(endpoint, token, MediaType.APPLICATION_JSON + ";charset=UTF-8");
  }

  public static Response get(String endpoint, String token, MediaType mediaType)
      throws BaseException {
    Response res = null;

    // The token is optional, and the Response is returned whatever its status.
    Invocation.Builder b = getWebTarget(endpoint).request()
        .accept(mediaType);
    if (token != null) {
      b.header("Authorization", token);
    }
    res = b.get();

    return res;
  }

  public static Response get(String endpoint, String token, String locale) throws BaseException {
    return get(endpoint, token, locale, null);
  }

  public static Response get(String endpoint, String token, String locale, String username)
      throws BaseException {
    // The media type argument is a String, so this resolves to the String media type overload with
    // UTF-8 JSON as the accepted type.
    return get(endpoint, token, locale, username, MediaType.APPLICATION_JSON + ";charset=UTF-8");
  }

  public static Response get(String endpoint, String token, String locale,
      String username, MediaType mediaType) throws BaseException {
    Response res = null;

    Invocation.Builder b = getWebTarget(endpoint).request()
        .accept(mediaType)
        .acceptLanguage(locale);
    // The username and Authorization headers are each added only when non-null; since both are on
    // the builder before sending, the session filter will not replace them.
    if (username != null) {
      b.header("username", username);
    }
    if (token != null) {
      b.header("Authorization", token);
    }
    res = b.get();
    return res;
  }

  public static Response get(String endpoint, String token, String locale,
      String username, String mediaType) throws BaseException {
    Response res = null;

    // Same as the MediaType overload, but takes the accepted type as a raw string.
    Invocation.Builder b = getWebTarget(endpoint).request()
        .accept(mediaType)
        .acceptLanguage(locale);
    if (username != null) {
      b.header("username", username);
    }
    if (token != null) {
      b.header("Authorization", token);
    }
    res = b.get();
    return res;
  }

  public static Response delete(String endpoint) throws BaseException {
    // Sends DELETE with no token or accept header, so any credentials come only from the session
    // filter.
    return getWebTarget(endpoint).request().delete();
  }

}
