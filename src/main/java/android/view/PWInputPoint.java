/*
 * One input sample holding position, pressure, radius, repeat delay and erase bits. A radius of -1
 * marks it not drawn; the constructor sets this through Invalid. In this class getNext and getPrev
 * return null.
 */
package android.view;

public class PWInputPoint {
	public static final String TAG = "PWInputPoint";
	
    public int x;
    public int y;
    
    public int repeat;

    public int action;

    public int erasing;
    
    public float press;
	public int radus;
	
	public PWInputPoint getNext() {
		return null;
	}
    
	public PWInputPoint getPrev() {
		return null;
	}
	
	public int getRadus() {
		return radus;
	}
	
	/**
	 * Rounds by adding 0.5 and truncating: 2.5f gives 3, and -1.0f gives (int)(-0.5) = 0, which
	 * counts as set.
	 */
	public void setRadus(float rf_radus) {
		radus = (int) (rf_radus + 0.5f);
	}

	public void setRadus(int radus) {
		this.radus = radus;
	}
	
	/**
	 * Radii below 2, including the unset -1, are reported as 0.
	 */
	public int getFixRadus() {
		return (radus < 2)?0:radus;
	}
	
	public boolean isRadusSet() {
		return radus >= 0;
	}	
	
	public boolean isSamePosition(PWInputPoint point) {
		return (x == point.x && y == point.y);
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getAction() {
		return action;
	}
	
	public float getPress() {
		return press;
	}

	public int getDelayMs() {
		return repeat;
	}
	public void setPrivData(int data) {
	}

	public int getPrivData() {
		return 0;
	}
	
	/**
	 * Only the lowest bit of erasing is tested; 0x03 counts as erasing and 0x02 does not.
	 */
	public boolean isErase() {
		if ((erasing & 0x01) == 0x01)
			return true;
		return false;
	}

	public PWInputPoint() {
		Invalid();
	}
	/**
	 * Use radus(-1) to mark the point as not drawn
	 */
	public void Invalid() {
		radus = -1;
		repeat = 0;  // reset repeat by 0 means not delay
	}
	
	public boolean isDrawed() {
		return radus != -1;
	}
}
