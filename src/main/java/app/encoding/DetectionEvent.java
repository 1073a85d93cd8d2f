/*
 * Immutable value holding an error code, a cold-call flag and detector options, all copied from a
 * FutureCanceller. equals and hashCode agree because both use the same three fields plus a fixed
 * null slot.
 */
package app.encoding;

import app.profile.cache.FutureCanceller;
import common.ValueUtils;
import java.util.Arrays;

public final class DetectionEvent
{
    public final DetectorConfig detectorOptions;
    public final ModelSpec errorCode;
    public final Boolean isColdCall;
    
    /**
     * Reads the key, cache and future fields; each cast throws ClassCastException if the canceller
     * holds another type there.
     */
    public DetectionEvent(final FutureCanceller futureCanceller) {
        this.errorCode = (ModelSpec)futureCanceller.key;
        this.isColdCall = (Boolean)futureCanceller.cache;
        this.detectorOptions = (DetectorConfig)futureCanceller.future;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetectionEvent)) {
            return false;
        }
        final DetectionEvent detectionEvent = (DetectionEvent)o;
        final ModelSpec errorCode = detectionEvent.errorCode;
        return ValueUtils.equal(this.errorCode, errorCode) && ValueUtils.equal(this.isColdCall, detectionEvent.isColdCall) && ValueUtils.equal(null, null) && ValueUtils.equal(this.detectorOptions, detectionEvent.detectorOptions);
    }
    
    @Override
    public final int hashCode() {
        // The null in the third slot adds nothing to the hash, so two events with equal fields
        // always hash alike.
        return Arrays.hashCode(new Object[] { this.errorCode, this.isColdCall, null, this.detectorOptions });
    }
}
