/*
 * Concrete result holder with only the inherited mt, rt and mid fields and nothing added.
 */
package api.data;

public class NormalData extends JsonDataWrapper
{

}
