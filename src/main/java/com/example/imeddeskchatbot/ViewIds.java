/*
 * Collects id constants as public static final ints, for lookups such as findViewById on the app's
 * layouts. Every value is distinct. The values rise with the names in ASCII order, so uppercase
 * names come first. Javac copies these compile-time constants into each class that reads them, so
 * a change here needs those classes rebuilt.
 */
package com.example.imeddeskchatbot;

/**
 * Being abstract stops direct instantiation. The class has no instance state, so all access goes
 * through the static fields.
 */
public abstract class ViewIds {
    public static final int BackButton = 2131361795;
    public static final int FirstFragment = 2131361808;
    public static final int SecondFragment = 2131361840;
    public static final int action_FirstFragment_to_SecondFragment = 2131361952;
    public static final int action_SecondFragment_to_FirstFragment = 2131361953;
    public static final int animated_layout = 2131362042;
    public static final int arrow_icon = 2131362058;
    public static final int audio_action_info = 2131362062;
    public static final int audio_delete = 2131362063;
    public static final int audio_send = 2131362064;
    public static final int bottomSheet = 2131362121;
    public static final int bottomSheetRecord = 2131362123;
    public static final int btnProcessPayment = 2131362149;
    public static final int btn_record = 2131362239;
    public static final int chr_record_duration = 2131362368;
    /**
     * clear_msgInput and msgInput are separate ids. findViewById returns null when the current
     * layout has no view with the requested id, so passing the wrong one yields null rather than
     * an error.
     */
    public static final int clear_msgInput = 2131362385;
    public static final int closeButton = 2131362395;
    public static final int close_record_panel = 2131362397;
    public static final int count_down_card = 2131362440;
    public static final int count_down_chronometer = 2131362441;
    public static final int custom_edit_text_progress_bar = 2131362471;
    public static final int dialog_positive_button = 2131362539;
    public static final int dialog_title = 2131362540;
    public static final int dislike = 2131362553;
    public static final int display_layout = 2131362554;
    public static final int editTextFeedback = 2131362618;
    public static final int feedback_tv = 2131362790;
    public static final int image_view_mic = 2131362993;
    public static final int imgDownArrow = 2131362997;
    public static final int initial = 2131363030;
    public static final int language_radio_group = 2131363113;
    public static final int like = 2131363156;
    public static final int likeDislike = 2131363157;
    public static final int loader = 2131363247;
    public static final int msgInput = 2131363393;
    public static final int msg_layout = 2131363394;
    public static final int name = 2131363424;
    public static final int nav_graph = 2131363429;
    public static final int nextButton = 2131363456;
    public static final int playButton = 2131363621;
    public static final int playStopButton = 2131363622;
    public static final int progressBar = 2131363641;
    public static final int queryButton = 2131363656;
    public static final int question_rating = 2131363657;
    public static final int radioGroupYesNo = 2131363666;
    public static final int radioNo = 2131363667;
    public static final int radioYes = 2131363668;
    public static final int radio_english = 2131363674;
    public static final int radio_hindi = 2131363679;
    public static final int ratingBar = 2131363686;
    public static final int receivedLayout = 2131363699;
    public static final int receivedLayoutGif = 2131363700;
    public static final int receivedTextView = 2131363701;
    public static final int recordButton = 2131363704;
    /**
     * recyclerView and recyclerview differ only in letter case, yet they hold different values.
     * Java names are case-sensitive, so using the other spelling looks up a different view.
     */
    public static final int recyclerView = 2131363706;
    public static final int recyclerViewYesNo = 2131363707;
    public static final int recyclerview = 2131363709;
    /**
     * robot and robot1 are distinct ids with adjacent values, not aliases of one view.
     */
    public static final int robot = 2131363836;
    public static final int robot1 = 2131363837;
    public static final int rvSubCatAct = 2131363857;
    public static final int scrollView1 = 2131363888;
    public static final int selectionMessageRecyclerView = 2131363923;
    public static final int sendButton = 2131363926;
    /**
     * The sent and received ids come in matching sets of Layout, LayoutGif and TextView, and each
     * id has its own value.
     */
    public static final int sentLayout = 2131363927;
    public static final int sentLayoutGif = 2131363928;
    public static final int sentTextView = 2131363929;
    public static final int submit_btn = 2131364037;
    public static final int switchLanguage = 2131364054;
    public static final int textCreateNew = 2131364104;
    /**
     * Each textOrderN id is followed by a textOrderNPrice id one greater, for example textOrder2 =
     * 2131364115 and textOrder2Price = 2131364116. They are independent constants, so one cannot
     * be reliably derived from the other by adding 1.
     */
    public static final int textOrder1 = 2131364113;
    public static final int textOrder1Price = 2131364114;
    public static final int textOrder2 = 2131364115;
    public static final int textOrder2Price = 2131364116;
    public static final int textOrder3 = 2131364117;
    public static final int textOrder3Price = 2131364118;
    public static final int textOrderDetails = 2131364119;
    public static final int textTotal = 2131364124;
    public static final int textTotalPrice = 2131364125;
    public static final int textViewQuestion = 2131364130;
    public static final int toolbar = 2131364172;
    public static final int toolbar_title = 2131364176;
    public static final int tvSubCatTextISF = 2131364367;
    public static final int txt_record_info = 2131364634;
    public static final int webview = 2131364738;
    /**
     * The three welcomeMessage ids are consecutive, but each is still a separate constant tied to
     * its own name in the resource table.
     */
    public static final int welcomeMessage = 2131364744;
    public static final int welcomeMessageImage = 2131364745;
    public static final int welcomeMessageTextView = 2131364746;
}
