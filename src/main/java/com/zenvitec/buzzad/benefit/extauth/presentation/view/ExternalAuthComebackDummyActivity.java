/*
 * Sets its layout and then calls finish inside onCreate, so the activity closes right after it is
 * created.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvitec.buzzad.benefit.extauth.R;

public final class ExternalAuthComebackDummyActivity extends AppCompatActivity{


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.buzz_extauth_comeback_dummy_activity);
    finish();
  }
}
