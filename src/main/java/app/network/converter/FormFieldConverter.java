/*
 * Adds one form field to a request from a method argument. PromptBottomSheet.INSTANCE turns the
 * value into a String, and a null argument or a null converted value adds nothing. Kind 0 passes
 * the name, value and encoded flag to addFormField; any other kind passes them to
 * addEncodedFormField.
 */
package app.network.converter;

import java.util.Objects;

public final class FormFieldConverter extends l6.l_2 {
    public final int kind;
    public final boolean encoded;
    public final String name;
    public final Converter valueConverter;

    /**
     * Both constructor paths require a non-null name and store the same fields, so kind only
     * matters later in b.
     */
    public FormFieldConverter(String name, boolean encoded, int kind) {
        super();
        this.valueConverter = PromptBottomSheet.INSTANCE;
        this.kind = kind;
        if (kind != 1) {
            Objects.requireNonNull(name, "name == null");
            this.name = name;
            this.encoded = encoded;
            return;
        }
        Objects.requireNonNull(name, "name == null");
        this.name = name;
        this.encoded = encoded;
    }

    @Override
    public final void b(RequestBuilder requestBuilder, Object obj) {
        String value;
        int i = this.kind;
        boolean encoded = this.encoded;
        String name = this.name;
        Converter converter = this.valueConverter;
        switch (i) {
            case 0:
                if (obj != null && (value = (String) converter.convert(obj)) != null) {
                    requestBuilder.addFormField(name, value, encoded);
                }
                break;
            default:
                if (obj != null && (value = (String) converter.convert(obj)) != null) {
                    requestBuilder.addEncodedFormField(name, value, encoded);
                }
                break;
        }
    }
}
