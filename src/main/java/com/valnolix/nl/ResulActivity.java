/*
 * Shows the end-of-game score from the grid size, elapsed seconds and word count in the launching
 * intent. It formats the time, sizes the text views from the screen height, and computes base,
 * time and bonus points. Share passes the total and the size to GamesActivity and closes this
 * screen, while back only closes it. With no extras at all every value stays 0, so every score is
 * 0.
 */
package com.valnolix.nl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class ResulActivity extends Activity {


	/**
	 * Holds the total seconds until onCreate reduces it modulo 60 for display.
	 */
	public int segundos=0;
	public int palabras=0;
	public int size=0;
	public int points=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.record);



		Bundle extras = getIntent().getExtras();
		if(extras !=null){
			 size = extras.getInt("SIZE", 10);
			 segundos = extras.getInt("SEGUNDOS", 57);
			 palabras = extras.getInt("PALABRAS", 12);

		}

		// Saved before the modulo below, since the time score needs the full count.
		int totalSegundos = segundos;
		int min = segundos/60;
		segundos %= 60;
		// Pads to two digits: 125 seconds gives 2 and 5, shown as 02m:05s.
		String toffsec = (segundos < 10? "0": "")+segundos+"s";
		String toffmin = (min < 10? "0": "")+min+"m";
		TextView txt_dificultad=findViewById(R.id.txt_dificultad);
		TextView txt_size=findViewById(R.id.txt_size);
		TextView txt_palabras=findViewById(R.id.txt_palabras);
		TextView txt_tiempo=findViewById(R.id.txt_tiempo);
		TextView txt_puntos=findViewById(R.id.txt_puntos);
		TextView txt_bonus=findViewById(R.id.txt_bonus);
		TextView txt_total=findViewById(R.id.txt_total);

        // Ajuste para evitar diferencias entre celulares

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Three fifths of the screen height is split into six rows, then three quarters of a row
        // is taken: a 1920-pixel height gives 1152, then 192, then a letterheight of 144.
        int height=metrics.heightPixels*3/5,
        letterheight=(height/6)*3/4;

        // Integer division, so 144 becomes 108.
        txt_dificultad.setTextSize(TypedValue.COMPLEX_UNIT_PX,letterheight*3/4);
        txt_size.setTextSize(TypedValue.COMPLEX_UNIT_PX,letterheight);
        txt_palabras.setTextSize(TypedValue.COMPLEX_UNIT_PX,letterheight);
        txt_tiempo.setTextSize(TypedValue.COMPLEX_UNIT_PX,letterheight);
        txt_puntos.setTextSize(TypedValue.COMPLEX_UNIT_PX,letterheight);
        txt_bonus.setTextSize(TypedValue.COMPLEX_UNIT_PX,letterheight);
        txt_total.setTextSize(TypedValue.COMPLEX_UNIT_PX,letterheight);

        txt_dificultad.setText(getString(R.string.felicidades));
		txt_size.setText(size+"X"+size);
		txt_palabras.setText( getString( R.string.words )+ " : "+palabras);
		txt_tiempo.setText("T = "+toffmin+":"+toffsec);
		int puntos_tabla = size*size*palabras*palabras;
		// Size 10 with 12 words gives 14400 base points, and 60 seconds costs 10*60*60/3 = 12000,
		// leaving a time score of 2400; a larger penalty is clamped to 0.
		int puntos_tiempo = Math.max(puntos_tabla-Math.abs(10*totalSegundos*totalSegundos/3), 0);
		// The smaller of size*words*10 and a tenth of the base: 1200 against 1440 gives 1200.
		int puntos_bonus =  Math.min(size*palabras*10, puntos_tabla/10);
		int summa=puntos_bonus+puntos_tiempo;

		points=summa+puntos_tabla;
		txt_puntos.setText("SCORE : "+puntos_tabla);
		// BONUS shows the time score plus the bonus, 3600 in the example, and TOTAL adds the base
		// for 18000.
		txt_bonus.setText("BONUS : "+summa);
		txt_total.setText("TOTAL : "+points);

		Button buttonCompartir = findViewById(R.id.buttonCompartir);

		buttonCompartir.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {


				Intent intent = new Intent();
				intent.setClass(getBaseContext(), GamesActivity.class);
				intent.putExtra("PUNTOS", points);
				intent.putExtra("SIZE", size);
				startActivity(intent);
				finish();
			}
		});
		Button buttonRegresar = findViewById(R.id.buttonBack);
		buttonRegresar.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v) {


				finish();
			}
		});


	}



}
