/*
 * Parses the JSON carried under the "default" key of an incoming push message into a PushPayload
 * and posts it on the event bus.
 */
package lanviria.push;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.RxBus;
import lanviria.push.model.PushPayload;
import lanviria.text.TextUtils;

class PushDispatcher {

    private final ErrorReporter mErrorReporter;
    private final ObjectMapper mObjectMapper;
    private RxBus mBus;

    PushDispatcher(ErrorReporter errorReporter, ObjectMapper objectMapper, RxBus bus) {
        mErrorReporter = errorReporter;
        mObjectMapper = objectMapper;
        mBus = bus;
    }

    void onMessageReceived(Map<String, String> data) {
        String payload = data.get("default");
        try {
            // An empty payload posts nothing; otherwise Jackson picks the subtype from the
            // payload's kind field.
            if (!TextUtils.isEmpty(payload))
                mBus.post(mObjectMapper.readValue(payload, PushPayload.class));
        } catch (IOException e) {
            // Parse failures are reported along with the raw text and then swallowed, so one bad
            // push does not throw to the caller.
            mErrorReporter.handleSilentException("malformed json payload: " + payload, e);
        }
    }
}
