/*
 * Immutable holder for one send request: the transport context, the transport name, the event, the
 * transformer to bytes and the encoding. The getters satisfy SendRequestBase. Equality compares
 * all five values through that base type's getters, and hashCode mixes the same five values, so
 * equal requests hash alike.
 */
package app.metrics;

public final class SendRequest extends SendRequestBase {
    public final transport.EventEncoding encoding;
    public final transport.TransportEvent<?> event;
    public final transport.EventTransformer<?, byte[]> transformer;
    public final TransportContext transportContext;
    public final String transportName;

    /**
     * No argument is checked for null here, yet equals and hashCode call methods on every field. A
     * request built with a null field throws NullPointerException when it is compared or hashed.
     */
    public SendRequest(TransportContext transportContext, String str, transport.TransportEvent event, transport.EventTransformer transformer, transport.EventEncoding encoding) {
        this.transportContext = transportContext;
        this.transportName = str;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override // app.metrics.SendRequestBase
    public final transport.EventEncoding getEncoding() {
        return this.encoding;
    }

    @Override // app.metrics.SendRequestBase
    public final transport.TransportEvent<?> getEvent() {
        return this.event;
    }

    @Override // app.metrics.SendRequestBase
    public final transport.EventTransformer<?, byte[]> getTransformer() {
        return this.transformer;
    }

    @Override // app.metrics.SendRequestBase
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override // app.metrics.SendRequestBase
    public final String getTransportName() {
        return this.transportName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The match is made against SendRequestBase, not SendRequest. Any subtype whose five
        // getters return equal values counts as equal.
        if (obj instanceof SendRequestBase) {
            SendRequestBase sendRequestBase = (SendRequestBase) obj;
            if (this.transportContext.equals(sendRequestBase.getTransportContext()) && this.transportName.equals(sendRequestBase.getTransportName()) && this.event.equals(sendRequestBase.getEvent()) && this.transformer.equals(sendRequestBase.getTransformer()) && this.encoding.equals(sendRequestBase.getEncoding())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, in
        // the same order that equals checks them; int overflow simply wraps. For example, a
        // context hash of 0 starts the chain at 0 ^ 1000003 = 1000003.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }

    @Override
    public final String toString() {
        return "SendRequest{transportContext=" + this.transportContext + ", transportName=" + this.transportName + ", event=" + this.event + ", transformer=" + this.transformer + ", encoding=" + this.encoding + "}";
    }
}
