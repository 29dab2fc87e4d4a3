/*
 * Holds one row of the recentlyUsed table: img_id is the _id column and date the stored
 * millisecond time, while dateUsed is that same time as a Date, which
 * DatabaseHandler.getCategories sets.
 */
package com.valberix.apps.facebook.statuses.db;

import java.util.Date;

public class Category
{
	private int					img_id;

	private long				date;

	private Date				dateUsed;

	
	public Category()
	{

	}


	public Date getDateUsed()
	{
		return dateUsed;
	}


	public void setDateUsed(Date dateUsed)
	{
		this.dateUsed = dateUsed;
	}


	public int getImg_id()
	{
		return img_id;
	}


	public void setImg_id(int img_id)
	{
		this.img_id = img_id;
	}


	

	public long getDate()
	{
		return date;
	}


	public void setDate(long date)
	{
		this.date = date;
	}




}
