/*
 * Supplies converters for Optional types, and get returns null to decline any other raw type. For
 * Optional<String>, it takes String as the first type argument, asks Retrofit for that type's
 * converter with the same annotations, and wraps it in z5.a_2.
 */
package app.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends ConverterFactory {

    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public final Converter get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (FaceFixRequest.rawType(type) != Optional.class) {
            return null;
        }
        Type elementType = FaceFixRequest.typeArgument(0, (ParameterizedType) type);
        Converter delegate = retrofit.converterFor(elementType, annotations);
        return new z5.a_2(delegate);
    }
}
