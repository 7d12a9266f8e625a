/*
 * Runs the launch screen: it starts database setup in the background, waits two seconds, then
 * either shows a consent chain or moves on to MainActivity. The choice rests on a boolean in the
 * "settings" preferences stored under the key held in version. In the consent chain, the privacy
 * dialog's agree button saves the flag and opens the permissions dialog, whose button saves it
 * again and schedules the jump. Every delay goes through the one handler, and the disagree button
 * in either dialog finishes the activity.
 */
package org.vv.cyidiom;

import static android.graphics.Typeface.BOLD;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.MessageFormat;

import org.vv.business.ContentUtils;
import org.vv.business.DBManager;
import org.vv.cyidiom.databinding.DialogFirstShowProtocolBinding;
import org.vv.cyidiom.databinding.DialogSecurityPrivacyProtocolBinding;

public class WelcomeActivity extends AppCompatActivity {

    public final static String SETTINGS_CONFIG_NAME="settings";
    /**
     * Used as the preference key itself, not as a stored value, so changing this string makes
     * every install see the consent dialogs again, since the new key reads as false.
     */
    private final String version="1.0";
    private static final String TAG = "WelcomeActivity";

    private TextView tvTip;
    /** Holds the splash delays, so that onDestroy can drop any that have not run yet. */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        tvTip=findViewById(R.id.tv_tip);

        // Runs alongside the two-second splash delay; nothing here waits for it to finish before
        // MainActivity is started.
        new DatabaseInitTask().execute();

        handler.postDelayed(() -> {
            //第一次打开弹出窗口
            SharedPreferences sharedPreferences = getSharedPreferences(SETTINGS_CONFIG_NAME, Activity.MODE_PRIVATE);
            // A missing key reads as false, so a fresh install takes the dialog branch.
            boolean hasShowedAgreement = sharedPreferences.getBoolean(version, false);
            if (!hasShowedAgreement) {
                tvTip.setVisibility(View.VISIBLE);
                showSecurityPrivacyProtocolDialog();
            }else{
                tvTip.setVisibility(View.INVISIBLE);
                jumpDelayed();
            }
        }, 2000);
    }

    /**
     * Waits another two seconds before opening MainActivity, so a returning user sees the splash
     * for about four seconds in all, and a new user waits two seconds after tapping the
     * permissions button.
     */
    private void jumpDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this,MainActivity.class);
                startActivity(intent);
                // finish takes this screen off the back stack, so back from MainActivity does not
                // return here; the transition call after it sets the slide animation for this
                // switch.
                finish();

                // 1 传入要展示的动画
                // 2 传入要隐藏的动画
                overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // A null token matches every callback and message queued on this handler, not just one of
        // them.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 屏蔽返回键和主页键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so back cannot close the splash or skip the
        // consent dialogs; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 显示应用权限信息
     */
    private void showPermissionsDialog() {
        DialogFirstShowProtocolBinding binding = DialogFirstShowProtocolBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        dialog.show();
        // Not cancellable by back or an outside touch, so the two buttons are the only ways out of
        // the dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setContentView(root);

        Button btnAgree=binding.btnAgree;
        btnAgree.setText(R.string.known);
        btnAgree.setOnClickListener(v -> {
            // 点击按钮后，将状态保存到 SharedPreferences 中
            SharedPreferences prefs = getSharedPreferences(SETTINGS_CONFIG_NAME,
                    Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Writes the same flag the privacy dialog already wrote; apply saves it
            // asynchronously.
            editor.putBoolean(version, true);
            editor.apply();

            //取消显示
            dialog.dismiss();
            //跳转主页面
            jumpDelayed();
        });

        //加载权限内容
        String permissionsContent=new ContentUtils().readTextFile(this, R.raw.permissions);
        TextView textView=binding.tv;
        // The permissions text is parsed as HTML, and the link movement method set below makes any
        // links in it tappable.
        textView.setText(Html.fromHtml(permissionsContent));

        //不同意退出应用
        Button btnDisagree=binding.btnDisagree;
        btnDisagree.setOnClickListener(v -> finish());

        //支持超链接
        binding.tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 隐私保护对话框
     */
    private void showSecurityPrivacyProtocolDialog() {

        ContentUtils contentUtils=new ContentUtils();
        String content=contentUtils.readTextFile(this, R.raw.first_show_protocal);

        DialogFirstShowProtocolBinding binding = DialogFirstShowProtocolBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setContentView(root);

        Button btnAgree=binding.btnAgree;
        btnAgree.setOnClickListener(v -> {
            // 点击按钮后，将状态保存到 SharedPreferences 中
            SharedPreferences prefs = getSharedPreferences(SETTINGS_CONFIG_NAME,
                    Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(version, true);
            editor.apply();

            //取消显示
            dialog.dismiss();
            //跳转应用使用说明
            showPermissionsDialog();
        });

        String agreementTitle="用户协议";
        String privacyTitle="隐私政策";
        // Fills the {0} and {1} placeholders of the raw text with the two titles, then parses the
        // result as HTML; toString keeps only the plain characters, so the spans added below are
        // the only styling.
        Spanned spanned = Html.fromHtml(MessageFormat.format(content, agreementTitle, privacyTitle));
        String text = spanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        // lastIndexOf ties each link to the last place its title appears, so an earlier mention of
        // the same title stays plain.
        int agreementIndex=text.lastIndexOf(agreementTitle);//用户协议
        int privacyIndex=text.lastIndexOf(privacyTitle);//隐私政策

        // Enlarges characters 0 to 9 to 1.25 times size; the bold span below covers the same fixed
        // range.
        ssb.setSpan(new RelativeSizeSpan(1.25f), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //加载用户协议
                String agreementContent=new ContentUtils().readTextFile(WelcomeActivity.this, R.raw.agreement);
                // The agreement text is shown as-is (isHtml false), while the privacy text below
                // is parsed as HTML.
                showContentDialog(agreementContent,false);
            }

            /**
             * 重写 updateDrawState 方法，设置文字颜色为链接颜色
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link blue and removes the underline that the superclass turns on.
                ds.setColor(ContextCompat.getColor(WelcomeActivity.this, R.color.blue));
                ds.setUnderlineText(false);
            }
        }, agreementIndex, agreementIndex + agreementTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //加载内容
                String privacyContent=new ContentUtils().readTextFile(WelcomeActivity.this, R.raw.security_privacy_protocol);
                showContentDialog(privacyContent,true);
            }

            /**
             * 重写 updateDrawState 方法，设置文字颜色为链接颜色
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(WelcomeActivity.this, R.color.blue));
                ds.setUnderlineText(false);
            }
        }, privacyIndex, privacyIndex + privacyTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tv.setText(ssb);


        //不同意退出应用
        Button btnDisagree=binding.btnDisagree;
        btnDisagree.setOnClickListener(v -> finish());

        //支持超链接
        binding.tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * isHtml true means content is parsed as HTML; false shows it verbatim.
     */
    private void showContentDialog(String content, boolean isHtml){
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        DialogSecurityPrivacyProtocolBinding binding = DialogSecurityPrivacyProtocolBinding.inflate(getLayoutInflater(), null, false);
        dialog.setContentView(binding.getRoot());
        // getParent is non-null only after setContentView has placed the binding root inside the
        // sheet's container, so this must follow that call; the background goes on that container,
        // not on the root.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        parent.setBackgroundResource(R.drawable.dialog_content_background);
        if(isHtml){
            binding.tv.setText(Html.fromHtml(content));
        }else{
            binding.tv.setText(content);
        }

        dialog.show();
    }


    /**
     * Initialises the database through DBManager on a background thread; onPostExecute adds
     * nothing beyond the superclass call.
     */
    class DatabaseInitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // 在后台线程中初始化数据库
            DBManager dbManager=DBManager.getInstance(getApplicationContext());
            dbManager.initDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


}
