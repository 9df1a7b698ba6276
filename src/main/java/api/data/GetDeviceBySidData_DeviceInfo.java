/*
 * Plain holder for one entry in a GetDeviceBySidData list. It has the same fields as
 * AddDeviceReturnData_DeviceInfo, with dtype in place of dtyp, plus dguid, dwifi, dstype with its
 * int twin dstypeint, dsv, aswitch, atime and dcsv. Every string starts empty and every number
 * starts at 0 or false.
 */
package api.data;

public class GetDeviceBySidData_DeviceInfo
{
	String dguid = "";
	public String getDguid()
	{
		return dguid;
	}
	public void setDguid(String value)
	{
		dguid = value;
	}
	int dtype = 0;
	public int getDtype()
	{
		return dtype;
	}
	public void setDtype(int value)
	{
		dtype = value;
	}
	/**
	 * The boolean fields in this class use get-prefixed getters, getDwifi and getDsls, unlike
	 * isDsls in AddDeviceReturnData_DeviceInfo.
	 */
	boolean dwifi = false;
	public boolean getDwifi()
	{
		return dwifi;
	}
	public void setDwifi(boolean value)
	{
		dwifi = value;
	}
	String dname = "";
	public String getDname()
	{
		return dname;
	}
	public void setDname(String value)
	{
		dname = value;
	}
	boolean dsls = false;
	public boolean getDsls()
	{
		return dsls;
	}
	public void setDsls(boolean value)
	{
		dsls = value;
	}
	int dvlt = 0;
	public int getDvlt()
	{
		return dvlt;
	}
	public void setDvlt(int value)
	{
		dvlt = value;
	}
	String dvusername = "";
	public String getDvusername()
	{
		return dvusername;
	}
	public void setDvusername(String value)
	{
		dvusername = value;
	}
	String dvpassword = "";
	public String getDvpassword()
	{
		return dvpassword;
	}
	public void setDvpassword(String value)
	{
		dvpassword = value;
	}
	String dvip = "";
	public String getDvip()
	{
		return dvip;
	}
	public void setDvip(String value)
	{
		dvip = value;
	}
	int dvport = 0;
	public int getDvport()
	{
		return dvport;
	}
	public void setDvport(int value)
	{
		dvport = value;
	}
	/**
	 * dstype is kept as text and dstypeint separately as an int. The class does not derive one
	 * from the other, so each must be set on its own.
	 */
	String dstype = "";
	public String getDstype()
	{
		return dstype;
	}
	public void setDstype(String value)
	{
		dstype = value;
	}


	int dstypeint = 0;
	public int getDstypeint()
	{
		return dstypeint;
	}
	public void setDstypeint(int dstypeint)
	{
		this.dstypeint = dstypeint;
	}
	String dsv = "";
	public String getDsv()
	{
		return dsv;
	}
	public void setDsv(String dsv)
	{
		this.dsv = dsv;
	}
	int aswitch = 0;
	public int getAswitch()
	{
		return aswitch;
	}
	public void setAswitch(int aswitch)
	{
		this.aswitch = aswitch;
	}
	String atime = "";
	public String getAtime()
	{
		return atime;
	}
	public void setAtime(String atime)
	{
		this.atime = atime;
	}
	int dcsv = 0;
	public int getDcsv()
	{
		return dcsv;
	}
	public void setDcsv(int dcsv)
	{
		this.dcsv = dcsv;
	}
}
