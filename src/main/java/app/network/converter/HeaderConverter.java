/*
 * Sets one request header from a method argument. PromptBottomSheet.INSTANCE converts the value to
 * a String, and a null argument or null converted value leaves the request without that header.
 */
package app.network.converter;

import java.util.Objects;

public final class HeaderConverter extends l6.l_2 {
    public final String name;
    public final Converter valueConverter;

    public HeaderConverter(String name) {
        super();
        this.valueConverter = PromptBottomSheet.INSTANCE;
        Objects.requireNonNull(name, "name == null");
        this.name = name;
    }

    @Override
    public final void b(RequestBuilder requestBuilder, Object obj) {
        String value;
        if (obj == null || (value = (String) this.valueConverter.convert(obj)) == null) {
            return;
        }
        requestBuilder.addHeader(this.name, value);
    }
}
