package com.alrario;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.Evvotor.hollywood.R;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

/**
 * Signs in to Play Games, submits HIGH_SCORE to LEADERBOARD_ID when given, opens that leaderboard,
 * then closes itself.
 */
public class GoogleLeaderBoardActivity extends FragmentActivity{
	private static final boolean ENABLE_DEBUG = true;
	private static final String TAG = "DREG";
	private BaseGameHelper baseHelper;
	private int score = 0;
    private String leaderboardID = "";
	boolean isSubmitScore = false;
	final int RC_RESOLVE = 5000;
	final int RC_UNUSED = 5001;



	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Create a new BaseGameHelper, initialize it
	      // and enable its debug logging.

		baseHelper = new BaseGameHelper(this);
	      baseHelper.initHelper();
	      baseHelper.enableDebugLog(ENABLE_DEBUG, TAG);

		Intent intent = getIntent();
		// Submission depends on the extra being present, not on its value, so an explicit score of
		// 0 is still submitted.
		if(intent.hasExtra("HIGH_SCORE"))
		{
			score = intent.getIntExtra("HIGH_SCORE", 0);
			isSubmitScore = true;
		}
		else
		{
			Log.i(TAG,"HIGH_SCORE is missing");
		}
		   if(intent.hasExtra("LEADERBOARD_ID"))
	        {
	      	  // Without this extra the id keeps its initial value and is still used for submitting
	      	  // and showing.
	      	  leaderboardID =   intent.getStringExtra("LEADERBOARD_ID");
		   }
	      	 else
	      	 {
	      		 Log.d(TAG, "LEADERBOARD_ID is missing");
	      	 }
	      // When already signed in, no sign-in callback will come, so the success path runs here
	      // directly.
	      if (baseHelper.isSignedIn()) {
	         baseHelper.onSignInSucceeded();
	      } else {
	         // Start the sign-in process.
	         // We will get the sign-in result in our callback methods
	         // (onSignInFailed or onSignInSucceeded).
	         baseHelper.beginUserInitiatedSignIn();
	      }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The helper's onStart and onStop must be paired with the activity's, so the games client
		// follows the visible lifetime.
		baseHelper.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
		baseHelper.onStop();

	}
   @Override
   protected void onActivityResult(int request, int response, Intent data) {
		  // let the helper process the request
		  baseHelper.onActivityResult(request, response, data);
		  super.onActivityResult(request, response, data);
   }

   public void onSignInFailed() {

	}

	/**
	 * The score is submitted before the leaderboard opens, so the request for the board comes
	 * after the submission.
	 */
	public void onSignInSucceeded() {
		Player p = baseHelper.getGamesClient().getCurrentPlayer();
		if (p == null) {
		Log.d(TAG, "mGamesClient.getCurrentPlayer() is NULL!");
		} else {
		p.getDisplayName();

		}
		// The finally block finishes the activity even if submitting or showing throws, and the
		// exception still propagates.
		try
		{
		// if submit score, call the submitScore method that calls the Google Play Services API to submit the new high score
		if(isSubmitScore  )
					{
						// Call the submitScore method that calls the Google Play Services API to submit the new high score
						submitScore();
						onShowLeaderboardsRequested();
					}
					else
					{
						onShowLeaderboardsRequested();
					}


				}
				finally
				{
					// close this activity in every case
					finish();
				}
			}

		
			public void onSignInButtonClicked() {
			// start the sign-in flow
		
			baseHelper.beginUserInitiatedSignIn();
			}


			public void onSignOutButtonClicked() {
			baseHelper.signOut();

			}

		
			public void onShowLeaderboardsAll() {
			if (baseHelper.isSignedIn()) {
	         startActivityForResult(baseHelper.getGamesClient().getAllLeaderboardsIntent(),
	                    RC_UNUSED);
	      }

			else {
			baseHelper.showAlert(getString(R.string.leaderboards_not_available));
			}
			}

			public void onShowLeaderboardsRequested() {
				if (baseHelper.isSignedIn()) {
					// show the leaderboard whose id came with the intent
				  startActivityForResult(baseHelper.getGamesClient().getLeaderboardIntent(leaderboardID),
						  RC_UNUSED);
		      }
				else {
					// The id is put before the message so the user sees which board could not be
					// shown.
					baseHelper.showAlert(leaderboardID+" "+getString(R.string.leaderboards_not_available));
				}

			}
			public void submitScore()
			{
			  baseHelper.getGamesClient().submitScore(leaderboardID,score);

			}

		    // listener for the event when the user succeeds in submitting a score to the leaderboard.
		    OnScoreSubmittedListener scoreSubmittedListener = new OnScoreSubmittedListener() {

		        @Override
		        public void onScoreSubmitted(int statusCode, SubmitScoreResult result) {

		        }
		    };

}
