package androidx.camera.camera2.internal;

import com.example.imeddeskchatbot.ChatOption;
import com.example.imeddeskchatbot.ResultCallback;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

import org.json.JSONObject;

/**
 * The chatbot's state for one question sent to the NLU service, which the optimizer placed under
 * this library-looking name (CameraX has no such public class). AppHelper fills it before the
 * request: c_2 the chat screen, b_2 the question, a_3 the index of the last chat row, the one
 * waiting for the answer. The answer (the "text" of the service's first reply) replaces that row
 * as a received message with like/dislike (prefix "7", the question as its code); an error
 * replaces it as a plain received message (prefix "3").
 */
public final class s1 implements ResultCallback {
    public int a_3;
    public Object b_2;
    public Object c_2;

    private void show(ChatOption row) {
        iMedDeskMainActivity activity = (iMedDeskMainActivity) c_2;
        activity.messages.set(a_3, row);
        activity.chatAdapter.notifyItemChanged(a_3);
        activity.chatRecyclerView.smoothScrollToPosition(a_3);
    }

    @Override
    public final void onResponse(JSONObject response) {
        show(new ChatOption("7", response.optString("text"), (String) b_2));
    }

    @Override
    public final void onError(String error) {
        show(new ChatOption("3", error, ""));
    }
}
