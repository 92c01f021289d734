package androidx.browser.customtabs;

import com.android.volley.DefaultRetryPolicy;
import com.example.imeddeskchatbot.ChatAdapter;
import com.example.imeddeskchatbot.TtsErrorListener;
import com.example.imeddeskchatbot.TtsRequest;
import com.example.imeddeskchatbot.TtsResponseListener;
import com.example.imeddeskchatbot.Util.StringCallback;
import com.lanrano.aiimsgeneric.util.TokenCallback;

/**
 * Five captured values and a type code of the app's token callbacks, which the optimizer placed
 * under this library-looking name (the browser library is not part of the app). Type 3: after a
 * registration, f the registration screen and b_2, c, d, e the patient's name, CR number, gender
 * and age, handed on to com.google.mlkit.vision.common.internal.e's kind 16, which loads the
 * patient. Type 4: a chat answer to be read aloud, f the chat adapter, b_2 the text, c the row's
 * holder, d its position, e whether it plays on its own; with the token the speech is requested
 * and androidx.appcompat.app.z (type 4) plays it.
 */
public final class f implements TokenCallback, StringCallback {
    public final Object f;
    public final Object b_2;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int a;

    public f(Object owner, Object first, Object second, Object third, Object fourth, int type) {
        this.f = owner;
        this.b_2 = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
        this.a = type;
    }

    @Override
    public final void onSuccess(String token) {
        if (a == 3) {
            new com.google.mlkit.vision.common.internal.e(this, 16).onSuccess(token);
            return;
        }
        ChatAdapter adapter = (ChatAdapter) f;
        androidx.appcompat.app.z speech = new androidx.appcompat.app.z(this, 4);
        TtsRequest request = new TtsRequest(adapter.settings, new TtsResponseListener(adapter.settings, speech),
                new TtsErrorListener(adapter.settings, speech), (String) b_2, adapter.sessionId, adapter.subtitle,
                adapter.title, speech, token);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        adapter.settings.requestQueue.add(request);
    }

    @Override
    public final void onError(String error) {
        if (a == 3) {
            new com.google.mlkit.vision.common.internal.e(this, 16).onError(error);
            return;
        }
        new androidx.appcompat.app.z(this, 4).onError(error);
    }
}
