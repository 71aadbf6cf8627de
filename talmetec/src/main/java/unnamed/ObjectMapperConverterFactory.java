package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;

/**
 * Retrofit's converter of JSON:API documents for the given model classes, with the app's Jackson mapper (the JSON:API
 * converter library's factory, under the name the app's Retrofit module uses).
 */
public class ObjectMapperConverterFactory extends JSONAPIConverterFactory {

    public ObjectMapperConverterFactory(ObjectMapper mapper, Class<?>... classes) {
        super(mapper, classes);
    }
}
