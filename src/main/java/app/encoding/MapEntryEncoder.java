/*
 * Encodes a Map.Entry by adding its key under TopScreenButtonsBinding.KEY_FIELD and then its value
 * under VALUE_FIELD to the encoder context.
 */
package app.encoding;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements encoders.ValueEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-entry value fails this cast with ClassCastException. A null key or value is passed
        // to add unchanged.
        Map.Entry entry = (Map.Entry) value;
        encoders.EncoderContext encoderContext = (encoders.EncoderContext) context;
        // reading the charset makes sure TopScreenButtonsBinding is initialized
        Charset charset = TopScreenButtonsBinding.CHARSET;
        Object key = entry.getKey();
        encoderContext.add(TopScreenButtonsBinding.KEY_FIELD, key);
        encoderContext.add(TopScreenButtonsBinding.VALUE_FIELD, entry.getValue());
    }
}
