/*
 * Account-opening screen whose single click handler switches on the view id to close, dial the
 * hotline, open the registration page in the in-app web screen, open the company site in an
 * outside app, or show app details after ten taps on a hidden view.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.AppInfo;

public class KaiHu extends Activity implements View.OnClickListener
{
    /**
     * Taps on the hidden view, kept per instance, so it starts again at zero whenever the activity
     * is recreated.
     */
    private int cnt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaihu);
        ((TextView) findViewById(R.id.text_company)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.backbtn:
                finish();
                break;
            case R.id.secret:
                // The count is never reset and the check is an exact match, so only the tenth tap
                // shows the toast and taps 11, 12 and on do nothing.
                cnt++;
                // 连续点击10次后显示应用信息
                if (cnt == 10)
                {
                    AppInfo appInfo = new AppInfo();
                    String appKey = AppInfo.getMetaData(getApplicationContext(), "UMENG_APPKEY");
                    int versionCode = appInfo.getVersionCode();
                    String packageName = appInfo.getPackageName();
                    String versionName = appInfo.getVersionName();
                    Toast.makeText(
                            getApplicationContext(),
                            "包名：" + packageName + "\n" + "友盟：" + appKey + "\n"
                                    + "版本名称：" + versionName + "\n" + "版本代码：" + versionCode + "\n" + "升级地址：" + "http://m.marketinfo.example/Upgrade.aspx?ver=" + "DEMOAPP_ANDROID_V2.0.1", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.kaihu:
                // The page address and its title travel as the web_url and web_title extras.
                Intent intent = new Intent(this, WebView_baseA.class);
                intent.putExtra("web_url", "http://htinfo.marketinfo.example/syb/OpenRegister.aspx");
                intent.putExtra("web_title", "开户申请");
                startActivity(intent);
                break;
            case R.id.tel:
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent1);
                break;
            case R.id.text_company:
                // ACTION_VIEW hands the address to whatever app handles web links, and
                // startActivity throws ActivityNotFoundException if no app can take it.
                Uri uri = Uri.parse("http://www.company.example/");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
                break;

        }
    }
}
