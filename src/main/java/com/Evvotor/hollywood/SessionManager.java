package com.Evvotor.hollywood;

/**
 * The SKU to buy is held in a static field shared across the process. The instance itself carries
 * no state.
 */
public class SessionManager {
	/* to manage the session need of the application. It should be singleton
	class to avoid issues. */
	
	private static SessionManager singletonObject;
	private static String SKUToBePurchased;
	
	
	public static String getSKUToBePurchased() {
		return SKUToBePurchased;
	}

	public static void setSKUToBePurchased(String sKUToBePurchased) {
		SKUToBePurchased = sKUToBePurchased;
	}


	//synchronized so only one instance is created
	public synchronized static SessionManager getSingletonObject()
	{
	   if (singletonObject == null)
	   {
		   singletonObject = new SessionManager();
	   }
	   return singletonObject;
	}
	/**
	 * This always throws, so no copy of the instance can be made.
	 */
	public Object clone() throws CloneNotSupportedException
	{
       throw new CloneNotSupportedException();
	}
}
