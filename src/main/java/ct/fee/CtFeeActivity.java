/*
 * Runs one purchase for the in-game item named by the "GouMai" intent extra. On start it either
 * refuses, when Cun.jihuo is 0 and the item is not "Guanka", or shows a confirmation dialog. On
 * confirmation it passes the matching charging point to SMS.checkFee, with this activity as both
 * context and listener. The SMSListener callbacks report the outcome. On success, smsOK writes the
 * unlocked level or flag into the static Cun fields, saves it with CunChu.setPreference and
 * updates MID.mid. Each callback closes the activity.
 */
package ct.fee;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.galmetia.R;
import com.eldetro.jidudiexue.Cun;
import com.eldetro.jidudiexue.CunChu;
import com.eldetro.jidudiexue.MID;
import com.eldetro.jidudiexue.Music;

public class CtFeeActivity extends Activity implements SMSListener {
    /**
     * Set once in onCreate from the "GouMai" extra. It is read in onStart and in the dialog's
     * click handler to pick the charging point, and cleared in onDestroy.
     */
    private String productName = null; // 商品名称

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ct_fee_activity);
        Intent intent = this.getIntent();
        productName = intent.getStringExtra("GouMai");

    }

    @Override
    public void onStart() {
        super.onStart();
        // While Cun.jihuo is 0, only "Guanka" may be bought. For example, productName "AK47" with
        // jihuo 0 shows this toast and closes before any dialog appears.
        if (Cun.jihuo == 0 && !productName.equals("Guanka")){
            Toast.makeText(this, "请激活完整版后再购买道具。", Toast.LENGTH_LONG).show();
            finish();
        } else {
            AlertDialog.Builder dialog=new AlertDialog.Builder(this);
            dialog.setMessage("确定要购买吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each branch passes the same literal as charging point and product name, so
                    // smsOK can match chargingPoint against those same strings.
                    boolean isPayFee = false;
                    if(productName.equals("LR 300 ML")){
                        isPayFee = SMS.checkFee("LR 300 ML", CtFeeActivity.this, CtFeeActivity.this, "0111C0914311022233788311022233701101MC099900000000000000000000000000", "购买LR 300 ML,点击确定将会发送一条1元短信,不含信息费.", "发送成功!");//支付一元
                    } else if(productName.equals("AK47")){
                        isPayFee = SMS.checkFee("AK47", CtFeeActivity.this, CtFeeActivity.this, "0211C0914311022233788311022233700601MC099900000000000000000000000000", "购买AK47,点击确定将会发送一条2元短信,不含信息费.", "发送成功!");
                    } else if(productName.equals("MOSSBERG 500.1")){
                        isPayFee = SMS.checkFee("MOSSBERG 500.1", CtFeeActivity.this, CtFeeActivity.this, "0111C0914311022233788311022233700701MC099900000000000000000000000000", "购买MOSSBERG 500改1,点击确定将会发送一条1元短信,不含信息费.", "发送成功!");//支付1元
                    } else if(productName.equals("MOSSBERG 500.2")){
                        isPayFee = SMS.checkFee("MOSSBERG 500.2", CtFeeActivity.this, CtFeeActivity.this, "0211C0914311022233788311022233700801MC099900000000000000000000000000", "购买MOSSBERG 500改2,点击确定将会发送一条2元短信,不含信息费.", "发送成功!");
                    } else if(productName.equals("Shoulei")){
                        isPayFee = SMS.checkFee("Shoulei", CtFeeActivity.this, CtFeeActivity.this, "0211C0914311022233788311022233700901MC099900000000000000000000000000", "开启手雷功能,点击确定将会发送一条2元短信,不含信息费.", "发送成功!");
                    } else if(productName.equals("Guanka")){
                        isPayFee = SMS.checkFee("Guanka", CtFeeActivity.this, CtFeeActivity.this, "0511C0914311022233788311022233701001MC099900000000000000000000000000", "激活后续所有关卡,点击确定将会发送一条5元短信,不含信息费.", "发送成功!");
                    } else {
                        finish();
                    }
                    // When checkFee returns true, nothing in Cun is changed here; the activity
                    // only shows the toast and closes. Otherwise it stays open and waits for one
                    // of the listener callbacks.
                    if (isPayFee) {
                        Toast.makeText(CtFeeActivity.this, "已计过费!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                });

            // Cancelling in the dialog closes the activity without calling checkFee, so no charge
            // is attempted.
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            // 设置按返回键不能关闭对话框
            dialog.setCancelable(false);
            dialog.create();
            dialog.show();
        }

    }
    @Override
    public void smsCancel(String chargingPoint, int error) {
        // Shows the charging point and error code, then closes. No saved state is touched, so the
        // item stays locked.
        Toast.makeText(this, "用户点击取消!" + "计费点:" + chargingPoint + " 错误码:"
                + error, Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    public void smsFail(String chargingPoint, int error) {
        // Same handling as smsCancel. The failed purchase leaves Cun and MID.mid unchanged.
        Toast.makeText(this, "计费失败!" + "计费点:" + chargingPoint + " 错误码:"
                + error, Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    public void smsOK(String chargingPoint) {
        // Stays null if chargingPoint matches none of the branches below.
        String ss = null;
        if(chargingPoint.equals("LR 300 ML")){
            // Each weapon branch sets a level, saves it under its own key and marks one unlock
            // slot. For example, "AK47" sets Cun.jiqiang to 3, stores it as "jiqiangdengji2" and
            // sets jiqiangsuo[1].
            Cun.jiqiang = 2;
            CunChu.setPreference(MID.mid, "jiqiangdengji1", Cun.jiqiang);
            Music.player(Music.jiesuo);
            MID.mid.mc.zhuangBei.jiqiangsuo[0] = true;
            ss = "道具LR 300 ML购买成功!";
        } else if(chargingPoint.equals("AK47")){
            Cun.jiqiang = 3;
            CunChu.setPreference(MID.mid, "jiqiangdengji2", Cun.jiqiang);
            Music.player(Music.jiesuo);
            MID.mid.mc.zhuangBei.jiqiangsuo[1] = true;
            ss = "道具AK47购买成功!";
        } else if(chargingPoint.equals("MOSSBERG 500.1")){
            Cun.sandan = 2;
            CunChu.setPreference(MID.mid, "sandandengji", Cun.sandan);
            Music.player(Music.jiesuo);
            MID.mid.mc.zhuangBei.sandansuo[0] = true;
            ss = "道具MOSSBERG 500改1购买成功!";
        } else if(chargingPoint.equals("MOSSBERG 500.2")){
            Cun.sandan = 3;
            CunChu.setPreference(MID.mid, "sandandengji1", Cun.sandan);
            Music.player(Music.jiesuo);
            MID.mid.mc.zhuangBei.sandansuo[1] = true;
            ss = "道具MOSSBERG 500改2购买成功!";
        } else if(chargingPoint.equals("Shoulei")){
            // Unlike the weapon branches, this one touches no zhuangBei array; it only sets and
            // saves the flag.
            Cun.jihuoShoulei = 1;
            CunChu.setPreference(MID.mid, "jihuoShoulei", Cun.jihuoShoulei);
            Music.player(Music.jiesuo);
            ss = "手雷功能成功开启！";
        } else if(chargingPoint.equals("Guanka")){
            // Sets both Cun.jihuo and MID.mid.fa to 1 and saves each one. After this, the check in
            // onStart lets every other item through.
            Cun.jihuo = 1;
            CunChu.setPreference(MID.mid, "jihuo", Cun.jihuo);
            MID.mid.fa = 1;
            CunChu.setPreference(MID.mid, "fa", MID.mid.fa);
            Music.player(Music.jiesuo);
            ss = "关卡已全部激活！";
        }
        Toast.makeText(this, ss, Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    public void onDestroy() {
        // Clears the product so a stale name is not kept after the activity ends.
        productName = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key closes the activity through finish().
        finish();
    }
}
