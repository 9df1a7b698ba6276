/*
 * Plain holder for one device entry in an add-device result, with text fields dname, dvusername,
 * dvpassword and dvip, int fields dtyp, dvlt and dvport, and the boolean dsls. Strings start empty
 * and numbers at 0 or false, so no field reads as null unless it is set to null.
 */
package api.data;

public class AddDeviceReturnData_DeviceInfo
{
	String dname = "";
	public String getDname()
	{
		return dname;
	}
	public void setDname(String dname)
	{
		this.dname = dname;
	}
	/**
	 * This is a boolean read through isDsls, while GetDeviceBySidData_DeviceInfo reads it through
	 * getDsls and GetDeviceOnLineStatusReturnData holds dsls as an int.
	 */
	boolean dsls = false;
	public boolean isDsls()
	{
		return dsls;
	}
	public void setDsls(boolean dsls)
	{
		this.dsls = dsls;
	}
	int dtyp = 0;
	public int getDtyp()
	{
		return dtyp;
	}
	public void setDtyp(int dtyp)
	{
		this.dtyp = dtyp;
	}
	int dvlt = 0;
	public int getDvlt()
	{
		return dvlt;
	}
	public void setDvlt(int dvlt)
	{
		this.dvlt = dvlt;
	}
	String dvusername = "";
	public String getDvusername()
	{
		return dvusername;
	}
	public void setDvusername(String dvusername)
	{
		this.dvusername = dvusername;
	}
	String dvpassword = "";
	public String getDvpassword()
	{
		return dvpassword;
	}
	public void setDvpassword(String dvpassword)
	{
		this.dvpassword = dvpassword;
	}
	String dvip = "";
	public String getDvip()
	{
		return dvip;
	}
	public void setDvip(String dvip)
	{
		this.dvip = dvip;
	}
	int dvport = 0;
	public int getDvport()
	{
		return dvport;
	}
	public void setDvport(int dvport)
	{
		this.dvport = dvport;
	}
}
