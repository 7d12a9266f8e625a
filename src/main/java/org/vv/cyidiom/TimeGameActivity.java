/*
 * Runs a timed idiom puzzle: a background thread loads and shuffles the idioms, then the handler,
 * on the main thread, resets the round state, starts the countdown and builds the board. Each
 * board shows the current idiom's meaning, four empty slots and shuffled character buttons drawn
 * from that idiom and a second one. Tapping a button fills the first free slot, tapping a slot
 * gives its character back, and the tip button puts the right character into a slot. Once all
 * slots are full, verify checks the answer and moves on, while a java.util.Timer counts second
 * down and ends the game at zero.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import org.vv.data.DataLoader;
import org.vv.vo.Idiom;

public class TimeGameActivity extends Activity {

    /**
     * Distinct message codes for the handler: 0x1000 to 0x1002 for loading, 0x1005 and 0x1006 for
     * the countdown.
     */
    private final static int LOAD_DATA_START = 0x1000;
    private final static int LOAD_DATA_COMPLETE = 0x1001;
    private final static int LOAD_DATA_ERROR = 0x1002;
    /**
     * Set on timeout and cleared when a reload completes; while it is true startTimer creates no
     * countdown, so onResume behind the timeout dialog keeps the clock stopped.
     */
    private boolean isGameOver = false;

    private final static int TIME_UPDATE = 0x1005;
    private final static int TIME_OUT = 0x1006;


    /**
     * Length of a round in seconds, the cap for time bonuses and the progress bar's maximum.
     */
    private final static int ALL_TIME = 60;
    /**
     * Seconds left; lowered by the timer thread and raised by verify, both inside blocks
     * synchronized on the activity.
     */
    private int second = ALL_TIME;
    /**
     * Null whenever no countdown runs; startTimer and stopTimer rely on that to never hold two
     * timers.
     */
    private Timer timer;
    private TimerTask task;

    private int score = 0;

    /**
     * All idioms in shuffled order; current indexes the one being asked.
     */
    ArrayList<Idiom> list = new ArrayList<>();
    /**
     * Characters on the current board's buttons, where index i belongs to btns[i]; a button's tag
     * and a filled slot's tag both hold that index.
     */
    ArrayList<String> words = new ArrayList<>();

    TextView tvMeaning;
    /**
     * 选择文字都显示容器
     */
    LinearLayout llWords;
    ProgressBar pbTime;

    /**
     * Sentinel from getEmptyTextViewPosition meaning all four slots are filled; it lies outside
     * the slot indices 0 to 3.
     */
    private final static int TEXT_FULL = 16;
    ImageView btnTip;
    TextView tvTipCount;

    //提示的次数。
    private final static int TIPS = 3;
    /**
     * Tips left; reset to TIPS on each load and raised by one for each correct answer.
     */
    int tipCount = TIPS;
    int current = 0;

    /**
     * The four answer slots in word order, and the character buttons; a filled slot's tag is the
     * index of the button whose character it holds, null when empty.
     */
    TextView[] tvs = new TextView[4];
    SquareButton[] btns = new SquareButton[8];

    /**
     * Runs on the thread that created the activity, so the timer and loader threads post messages
     * here instead of touching views.
     */
    Handler handler = new Handler(new MyHandlerCallback());
    class MyHandlerCallback implements Handler.Callback{
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case TIME_UPDATE:
                    // second was lowered on the timer thread; the bar drains from ALL_TIME toward
                    // zero.
                    pbTime.setProgress(second);
                    break;
                case TIME_OUT:
                    isGameOver = true;
                    showTimeoutDialog();
                    break;

                case LOAD_DATA_COMPLETE:
                    // The countdown may already be running since onResume; resetting second here
                    // restarts it from ALL_TIME, and startTimer leaves an existing timer in place.
                    isGameOver = false;
                    second = ALL_TIME;
                    tipCount = TIPS;
                    startTimer();
                    showView();
                    break;

            }

            return true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.view_move_right_show,R.anim.view_move_right_hide);

            }
        });
        tvMeaning = findViewById(R.id.tv_meaning);
        llWords = findViewById(R.id.ll_words);

        tvs[0] = findViewById(R.id.tv0);
        tvs[1] = findViewById(R.id.tv1);
        tvs[2] = findViewById(R.id.tv2);
        tvs[3] = findViewById(R.id.tv3);

        btnTip = findViewById(R.id.btn_tip);
        tvTipCount = findViewById(R.id.tv_tip_count);

        pbTime = findViewById(R.id.progressBar1);

        // second still equals ALL_TIME here, so the bar starts full.
        pbTime.setMax(second);
        // There is nothing to reveal until the idioms have loaded; showView enables the tip.
        btnTip.setEnabled(false);

        btnTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果已经满了就返回一个16，没满就给个0到3
                int n = getEmptyTextViewPosition();
                if (n != TEXT_FULL){
                    // The tip reveals the character the current idiom has at this slot's position,
                    // so it is correct whatever the other slots hold.
                    String word = String.valueOf(list.get(current).getWord().charAt(n));
                    tvs[n].setText(word);
                    tvs[n].setBackgroundResource(R.drawable.chat_green_edit);
                    int which = -1;
                    // With duplicate characters the last shown matching button wins. When every
                    // match is already in a slot, the first one is taken out of its slot.
                    for (int i=0;i<words.size();i++){
                        // Example: words X,Y,X with button 0 already used and button 2 shown; i=0
                        // sets which to 0 because which is -1, and i=2 replaces it because that
                        // button is visible, so button 2 is consumed.
                        if (word.equals(words.get(i)) && (which == -1 || btns[i].getVisibility() == View.VISIBLE)){
                            which = i;
                        }
                    }
                    // If the chosen button's character already sits in another slot, that slot is
                    // emptied so the character is not shown twice; it must be filled again by tap
                    // or tip.
                    for (TextView tv : tvs){
                        if (Integer.valueOf(which).equals(tv.getTag())){
                            tv.setText("");
                            tv.setTag(null);
                        }
                    }
                    // The slot takes over the button's tag, so tapping it later brings the button
                    // back through tvClick.
                    btns[which].setVisibility(View.INVISIBLE);
                    tvs[n].setTag(btns[which].getTag());
                    tipCount--;
                    tvTipCount.setText(String.valueOf(tipCount));
                    //没有提示次数了，就禁用
                    if (tipCount <= 0){
                        btnTip.setEnabled(false);
                    }
                    // A tip can fill the last empty slot, which triggers the same check as a
                    // button tap.
                    if (getEmptyTextViewPosition()== TEXT_FULL){
                        verify();
                    }
                }
            }
        });

        // Slots start empty so getEmptyTextViewPosition sees all four as free; they share one
        // click listener.
        for (int i=0;i<tvs.length;i++){
            tvs[i].setText("");
            tvs[i].setOnClickListener(tvClick);
        }

        // Returns at once; the board appears when the handler receives LOAD_DATA_COMPLETE.
        loadData();


    }

    View.OnClickListener tvClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap on an empty slot does nothing; a filled slot returns its character to the
            // button named by its tag.
            if (v.getTag() != null){
                int n = (int) v.getTag();
                //拿到已经被点击了的按钮。
                SquareButton btn = btns[n];
                //让按钮显示
                btn.setVisibility(View.VISIBLE);
                ((TextView)v).setText("");
                v.setTag(null);

                // Removing a character also clears the red wrong-answer and green tip colours on
                // every slot.
                for (int i=0;i<tvs.length;i++){
                    tvs[i].setBackgroundResource(R.drawable.chat_edit);
                }
            }
        }
    };


    /**
     *
     * @return 返回 0，1，2，3，已满时返回 16
     */
    private int getEmptyTextViewPosition(){
        // Scans left to right, so new characters go into the first empty slot.
        for (int i=0;i<tvs.length;i++){
            if ("".equals(tvs[i].getText().toString())){
                return i;
            }
        }
        return TEXT_FULL;
    }

    private void loadData(){
        handler.sendEmptyMessage(LOAD_DATA_START);
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Reading and shuffling run off the main thread; the field is replaced before the
                // completion message is sent, so the handler works on the new list.
                list = new DataLoader().readAll();
                Collections.shuffle(list);

                handler.sendEmptyMessage(LOAD_DATA_COMPLETE);
            }
        }).start();
    }

    private void showView() {
        // Rebuilds the whole board for the idiom at current; runs after each load and after each
        // correct answer's dialog closes.
        words.clear();

        Idiom idiom0 = list.get(current);
        // The decoy idiom sits 100 places further on, wrapping past the end: with 150 idioms and
        // current 80, n is 180, then 180 - 150 = 30.
        int n = current + 100;
        if (n > list.size() - 1){
            n = n - list.size();
        }
        Idiom idiom1 = list.get(n);
        for (int i=0;i<idiom0.getWord().length();i++){
            words.add(String.valueOf(idiom0.getWord().charAt(i)));
        }
        for (int i=0;i<idiom1.getWord().length();i++){
            words.add(String.valueOf(idiom1.getWord().charAt(i)));
        }
        // Shuffling mixes both idioms' characters, so a character's position in words says nothing
        // about which idiom it came from.
        Collections.shuffle(words);

        if (tipCount <= 0){
            btnTip.setEnabled(false);
        }else {
            btnTip.setEnabled(true);
        }

        // Slots are emptied and untagged because tags from the old board would point at buttons
        // that are about to be replaced.
        for (int i=0;i<tvs.length;i++){
            tvs[i].setText("");
            tvs[i].setTag(null);
            tvs[i].setBackgroundResource(R.drawable.chat_edit);
        }
        tvTipCount.setText(String.valueOf(tipCount));
        llWords.removeAllViewsInLayout();
        LinearLayout.LayoutParams params = null;

        LinearLayout layout = new LinearLayout(this);
        //设置动画
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.scale_0_1);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        //动画顺序
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        //按钮之间的间隔
        controller.setDelay(0.4f);
        // The controller animates the row's children in order, each starting 0.4 of the
        // animation's duration after the one before.
        layout.setLayoutAnimation(controller);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i=0;i<words.size();i++){
            btns[i] = new SquareButton(this);
            // Width 0 with weight 1 makes the buttons share the row equally.
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1);
            btns[i].setLayoutParams(params);
            btns[i].setText(words.get(i));
            // The tag is the button's index in words and btns, which the click handler and the
            // slots rely on.
            btns[i].setTag(i);
            btns[i].setBackgroundResource(R.drawable.btn_style_two);
            btns[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text16));
            btns[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int n = (int) v.getTag();
                    // n is this button's index and i the slot it fills; when all slots are full
                    // the tap does nothing.
                    int i = getEmptyTextViewPosition();
                    if (TEXT_FULL != i){
                        tvs[i].setText(words.get(n));
                        tvs[i].setTag(n);
                        v.setVisibility(View.INVISIBLE);
                        if (getEmptyTextViewPosition() == TEXT_FULL){
                            verify();
                        }
                    }
                }
            });
            layout.addView(btns[i]);
        }
        llWords.addView(layout);
        tvMeaning.setText(list.get(current).getMeaning());
        tvMeaning.startAnimation(AnimationUtils.loadAnimation(this,R.anim.alpha_0_1));
    }

    /**
     * Shown on TIME_OUT; it cannot be cancelled, so the player must choose one of its two image
     * buttons.
     */
    private void showTimeoutDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(this).inflate(R.layout.dlg_timeout,null);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        ImageView ivNextLevel = view.findViewById(R.id.iv_next_level);
        TextView tvMsg = view.findViewById(R.id.tv_message);
        // The message gives the unanswered idiom and the score so far.
        tvMsg.setText("答案：" + list.get(current).getWord() + "\n完成" + score + "个成语，继续努力！");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                TimeGameActivity.this.finish();
            }
        });
        ivNextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reloading reshuffles the list and, through LOAD_DATA_COMPLETE, resets the clock
                // and tips and redraws the board; score and current keep their values.
                loadData();
            }
        });

        dialog.setView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);
        dialog.show();
    }

    private void verify() {

         // Runs when all four slots are full; the joined slot texts must equal the whole idiom
         // word.
         Idiom idiom = list.get(current);
         StringBuilder sb = new StringBuilder();
         for (int i=0;i<tvs.length;i++){
             sb.append(tvs[i].getText().toString());
         }
         if (idiom.getWord().equals(sb.toString())){
             //如果正确的话，就给在加六秒的时间，
             // The timer thread counts second down under the same lock.
             synchronized (this) {
                 second = second + 6;
                 // Example: 50 seconds left becomes 56, while 57 would become 63 and is capped to
                 // 60.
                 if (second >= ALL_TIME) second = ALL_TIME;
             }
             score++;
             // Each correct answer earns one more tip; showView re-enables the button.
             tipCount++;

             final ImageView iv = new ImageView(this);
             iv.setImageResource(R.drawable.ic_right_big);
             final Dialog dialog = new Dialog(this,R.style.theme_dialog);
             dialog.setContentView(iv);

             // Advancing only on dismiss keeps the solved board under the check mark; current
             // wraps to 0 after the last idiom.
             dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                 @Override
                 public void onDismiss(DialogInterface dialog) {
                     current++;
                     if (current >= list.size()) {
                         current = 0;
                     }

                     showView();
                 }
             });
             Window window = dialog.getWindow();
             window.setGravity(Gravity.CENTER);
             window.setWindowAnimations(R.style.dialog_anim);
             dialog.show();
             // A one-shot timer closes the check-mark dialog after 1500 ms, which fires the
             // dismiss listener, and then cancels itself so its thread ends.
             final Timer t = new Timer();
             t.schedule(new TimerTask() {
                 @Override
                 public void run() {
                     if (dialog != null && dialog.isShowing()) {
                         dialog.dismiss();
                     }
                     t.cancel();
                 }
             },1500);
         } else {
             // 变成红色
             for (int i=0;i<tvs.length;i++){
                 // A wrong answer only turns the slots red; the player empties slots to retry, and
                 // tvClick restores the normal colour.
                 tvs[i].setBackgroundResource(R.drawable.chat_red_edit);
             }
         }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves with the same slide-out transition as the on-screen back button; repeats of
        // a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show,R.anim.view_move_right_hide);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void startTimer(){
        // Prevents a second timer on repeated resumes and a restart after timeout.
        if (timer == null && !isGameOver) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    // Locks on the activity, as verify's bonus does, so a decrement and a bonus
                    // cannot interleave.
                    synchronized (TimeGameActivity.this) {
                        second--;
                        if (second <=0){
                            // Stopping from inside the task ends the countdown, and the cleared
                            // field lets a later startTimer create a fresh timer.
                            stopTimer();
                            handler.sendEmptyMessage(TIME_OUT);
                        }else {
                            handler.sendEmptyMessage(TIME_UPDATE);
                        }
                    }

                }
            };
            // First tick after one second, then one per second: from 60, TIME_OUT is sent on the
            // sixtieth tick.
            timer.schedule(task, 1000, 1000);
        }
    }

    private void stopTimer(){
        // Cancelling drops the pending task; clearing the field is what allows startTimer to run
        // again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        // Resumes counting from the remaining second; it does nothing while a timer exists or
        // after a timeout.
        startTimer();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops the clock while the activity is not in front, so no time is lost in the
        // background.
        stopTimer();
        super.onPause();
    }
}
