/*
 * Shares one static SoundPool of up to 20 streams. LoadSound loads through MainActivity.main, so
 * that activity must be set first, and PlaySound plays only while IsActive is true.
 */
package sound;

import android.media.AudioManager;
import android.media.SoundPool;

import com.priritec.zipperlockscreensnowman.MainActivity;

public class SoundManager 
{
	public static SoundPool Sp=new SoundPool(20,AudioManager.STREAM_MUSIC,0);
	public static boolean IsActive=true;
	
	public static int LoadSound(int soundId)
	{
		return Sp.load(MainActivity.main, soundId, 1);
	}
	
	public static int PlaySound(int SoundId,int loop)
	{
		if(IsActive){
			return Sp.play(SoundId, 1, 1, 0, loop, 1f);
		}	
		// When sounds are off, it returns 0, the same value SoundPool.play gives on failure.
		return 0;
	}
	
	public static void StopSound(int streamId)
	{
		Sp.stop(streamId);
	}

}
