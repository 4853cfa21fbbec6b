/*
 * Base JAX-RS resource that subclasses extend to get a shared ping endpoint, the caller's operator
 * id and JSON response helpers. The container injects the URI info, the request and the security
 * context. ping builds its body through WebHookMap and GeneratorDto, and getAccountId goes through
 * AuthorizationUtil. Every response is declared as UTF-8 JSON.
 */
package org.telvobex.rest;

import static org.telvobex.authorization.AuthorizationConstant.ANONYMOUS;
import static org.telvobex.authorization.AuthorizationConstant.CLIENT;

import com.technology.jep.telvobex.shared.exceptions.ApplicationException;

import io.swagger.annotations.ApiOperation;

import javax.annotation.security.RolesAllowed;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.CacheControl;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

import org.apache.log4j.Logger;
import org.telvobex.authorization.AuthorizationUtil;
import org.telvobex.dto.GeneratorDto;
import org.telvobex.field.WebHookMap;

/**
 * Base REST resource with common methods.
 */
@Produces(MediaType.APPLICATION_JSON + AbstractResource.CHARSET_MEDIA_SUFFIX)
public class AbstractResource {

    protected static Logger logger = Logger.getLogger(AbstractResource.class.getName());

    public static final String HOOK_URL = "hook";

    public static final long INITIAL_DELAY = 0;

    public static final long DELAY = 300;

    public static final String CHARSET_MEDIA_SUFFIX = ";charset=utf-8";

    @Context
    protected UriInfo uriInfo;

    @Context
    protected HttpServletRequest request;

    @Context
    protected SecurityContext context;

    /**
     * Ping service. Web hook method.
     * @return service URL
     */
    @POST
    @Path(HOOK_URL)
    @RolesAllowed({ANONYMOUS, CLIENT})
    @ApiOperation(value = "Hook", notes = "Check working of service.")
    public Response ping() {
        return Response.status(Response.Status.OK)
                .entity(GeneratorDto.createBeanClass(WebHookMap.clazz, WebHookMap.as(uriInfo.getAbsolutePath().resolve(".").toString())))
                .type(MediaType.APPLICATION_JSON)
                .build();
    }

    /**
     * Throws ApplicationException when the principal is not a JepPrincipal; the int id is boxed
     * into Integer here.
     */
    protected Integer getAccountId() throws ApplicationException {
        return AuthorizationUtil.getOperatorId(context);
    }

    /**
     * Simple OK response.
     *
     * @return Http status OK
     */
    protected Response ok() {
        return Response.status(Response.Status.OK).build();
    }

    /**
     * Simple OK response with object.
     *
     * @param obj Object to response with
     * @return response with object
     */
    protected Response ok(final Object obj) {
        return Response.ok(obj, MediaType.APPLICATION_JSON).build();
    }

    /**
     * A null cache falls back to ok(obj), so no cache-control directive is added in that case.
     */
    protected Response ok(final Object obj, final CacheControl cache) {
        return cache == null ? ok(obj) : Response.ok(obj, MediaType.APPLICATION_JSON).cacheControl(cache).build();
    }
}
