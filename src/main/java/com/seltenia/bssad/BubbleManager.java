/*
 * Picks bubble colour indices. The Random overload returns a value from 0 to 7 and nextBubble
 * passes straight to it. The int overload returns its argument unchanged.
 */
package com.seltenia.bssad;

import java.util.Random;

public class BubbleManager{
	
	int bubbles = 8;
	int[] countBubbles = new int[9];
	
	public BubbleManager()
	{
		bubblesLeft = 0;
	}
	
  int bubblesLeft;

  public int nextBubbleIndex(int index)
  {
	  return index;
  }
    
  public int nextBubbleIndex(Random random) {
	    
    int select = random.nextInt();
    // Java's % keeps the sign of the dividend, so −13 % 8 gives −5, which the check below turns
    // into 5, keeping the result in 0..7.
    select = select % 8;
	  
	if (select < 0) 
	{
		select = -select;
	}
    
    return select;
  }
  

  public int nextBubble(Random random) {
  	return nextBubbleIndex(random);
  }
  
  

}
