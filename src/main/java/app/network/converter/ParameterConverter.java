/*
 * Applies a whole-argument parameter to a request; when the argument is null, the error names the
 * method and the parameter index.
 */
package app.network.converter;

import java.lang.reflect.Method;

import okhttp3.Headers;

// Kind 0 copies a Headers parameter into the request, any other kind sets the relative URL
public final class ParameterConverter extends l6.l_2 {
    public final int kind;
    public final Method method;
    public final int parameterIndex;

    public ParameterConverter(Method method, int parameterIndex, int kind) {
        super();
        this.kind = kind;
        this.method = method;
        this.parameterIndex = parameterIndex;
    }

    @Override
    public final void b(RequestBuilder requestBuilder, Object obj) {
        int i = this.kind;
        int parameterIndex = this.parameterIndex;
        Method method = this.method;
        switch (i) {
            case 0:
                // A null Headers argument is rejected rather than ignored, unlike the per-value
                // handlers.
                if (obj == null) {
                    throw FaceFixRequest.parameterError(method, parameterIndex, "Headers parameter must not be null.");
                }
                Headers headers = (Headers) obj;
                Y6.t_2 headersBuilder = requestBuilder.headers;
                // Each of the size entries is appended through the request's header builder,
                // pairing p and v at the same index, so a Headers with 3 entries makes 3 calls to
                // b.
                int size = headers.size();
                for (int index = 0; index < size; index++) {
                    headersBuilder.b(headers.p(index), headers.v(index));
                }
                break;
            default:
                if (obj == null) {
                    throw FaceFixRequest.parameterError(method, parameterIndex, "@Url parameter is null.");
                }
                // Any earlier relative URL is replaced by the argument's toString.
                requestBuilder.relativeUrl = obj.toString();
                break;
        }
    }
}
