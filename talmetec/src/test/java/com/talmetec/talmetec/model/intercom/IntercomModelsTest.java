/*
 * Checks that the two support models load from their server formats: the user through the shared
 * Gson with snake_case keys, and the credential through a JSON:API ResourceConverter that matches
 * it by its type name.
 */
package com.talmetec.talmetec.model.intercom;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.talmetec.talmetec.util.GsonHelper;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class IntercomModelsTest {

    @Test
    public void theSupportUserReadsByItsJsonKeysAndTheCredentialByItsJsonApiType() {
        IntercomUser user = GsonHelper.getGson().fromJson(
                "{\"external_id\":\"42\",\"email\":\"ann@example.com\",\"name\":\"Ann\"}", IntercomUser.class);
        assertEquals("42", user.getExternalId());
        assertEquals("ann@example.com", user.getEmail());

        // Unknown attributes are ignored rather than failing the read, and the document's type
        // "intercom_credential" must match the type the converter knows for IntercomCredential.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        IntercomCredential credential = new ResourceConverter(mapper, IntercomCredential.class).readDocument(
                "{\"data\":{\"type\":\"intercom_credential\",\"id\":\"1\",\"attributes\":{\"hmac_digest\":\"abc\"}}}"
                        .getBytes(StandardCharsets.UTF_8), IntercomCredential.class).get();
        assertEquals("abc", credential.getHmac_digest());
    }
}
