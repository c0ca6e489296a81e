/*
 * Keeps a mimicked array's authentication parameters as a map from parameter name to a list of
 * values, and edits that map in place. generateJava reads the map from a live connector and writes
 * it as Java source, where getDefault calls the method emitted by emitSimpleMapOfList. Setting a
 * parameter checks its name against the fixed params array and appends the value. Clearing removes
 * whole entries, either by name or all at once.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.op.TPDSetAuthMapParam;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MimickerAuthParamFactory extends MimickerAbstractFactory {
    /**
     * Raw Map type, so stored parameters are read back without element types.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<Map>() {
    };


    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return api.getUserManager().getAuthParams(array);
    }

    /**
     * The only names setAuthParam accepts; clearAuthParam does not consult this list, only whether
     * the name is a key in the map.
     */
    static String[] params = {
            "ldap-server",
            "ldap-port",
            "ldap-ssl",
            "ldap-reqcert",
            "ldap-ssl-cacert",
            "ldap-StartTLS",
            "binding",
            "user-dn-base",
            "user-attr",
            "sasl-mechanism",
            "kerberos-server",
            "kerberos-realm",
            "allow-ssh-key",
            "groups-dn",
            "group-obj",
            "group-name-attr",
            "member-attr",
            "accounts-dn",
            "account-obj",
            "account-name-attr",
            "memberof-attr",
            "domain-name-attr",
            "domain-name-prefix",
            "super-map",
            "service-map",
            "edit-map",
            "browse-map",
            "create-map",
            "basic_edit-map",
            "3PAR_AO-map",
            "3PAR_RM-map"
    };

    /**
     * Generate java method
     *
     * @param connector The TPDConnector
     * @param name      The suffix of the generated class name
     * @param dest      The destination path
     * @throws FileNotFoundException if the file is not found for printing
     */
    public static void generateJava(TPDConnector connector, String name, String dest)
            throws FileNotFoundException, TPDException

    {
        PrintStream out = new PrintStream(dest + "/MimickerAuthParamFactory" + name + ".java");
        out.println(HEADER);
        out.println("public class MimickerAuthParamFactory" + name + " extends MimickerAuthParamFactory");
        out.println("{");


        out.println("public static Map getDefault() {");
        Map<String, List<String>> authParams = connector.getAuthParams();
        // getDefault returns a call to the method that emitSimpleMapOfList writes just below, and
        // the two rely on createMethodName producing the same name.
        out.println("return " + createMethodName("authParams") + "();");
        out.println("}");
        emitSimpleMapOfList("authParams", authParams, out);


        out.println("}");
        out.flush();
        out.close();
    }

    protected static void setAuthParam(TPDSingleParamOp singleParamOp, Map<String, List<String>> authParams) throws TPDOperationException {
        String param = singleParamOp.getName();
        String value = singleParamOp.getParam();
        // StringUtils.isEmpty rejects both null and "".
        if (StringUtils.isEmpty(param)) {
            throw new TPDOperationException("setAuthParam requires param for setAuthParam.", 1);
        }
        if (StringUtils.isEmpty(value)) {
            throw new TPDOperationException("setAuthParam requires value for setAuthParam.", 1);
        }
        List<String> paramList = Arrays.asList(params);
        if (!paramList.contains(param)) {
            throw new TPDOperationException("Invalid parameter: " + param, 1);
        }
        // Values are appended, not replaced: "ldap-server" holding ["a"] and set to "b" becomes
        // ["a", "b"], and duplicates are kept. An existing list must allow add.
        List<String> values = authParams.get(param);
        if (values != null) {
            values.add(value);
        } else {
            values = new ArrayList<>();
            values.add(value);
            authParams.put(param, values);
        }
    }

    protected static void setAuthParam(TPDSetAuthMapParam setAuthMapParam, Map<String, List<String>> authParams) throws TPDOperationException {
        if (setAuthMapParam.getValues() == null || setAuthMapParam.getValues().size() == 0) {
            throw new TPDOperationException("setAuthParam requires values for setAuthParam.", 1);
        }
        // Each value is forwarded one by one, so if a later value is empty, the earlier values are
        // already appended when the exception is thrown.
        for (String value: setAuthMapParam.getValues()) {
            TPDSingleParamOp op = new TPDSingleParamOp(setAuthMapParam.getName(), value);
            setAuthParam(op, authParams);
        }
    }

    protected static void clearAuthParams(TPDBaseListOp names, Map<String, List<String>> params) throws TPDException {
        if (names.getNames() == null) {
            throw new TPDOperationException("clearAuthParam requires params  for clearAuthParam.", 1);
        }
        // If an unknown name appears after known ones, the earlier entries are already removed
        // when the exception is thrown.
        for (String name : names.getNames()) {
            TPDBaseOp op = new TPDBaseOp(name);
            clearAuthParam(op, params);
        }

    }

    protected static void clearAuthParam(TPDBaseOp name, Map<String, List<String>> params) throws TPDException {

        if (StringUtils.isEmpty(name.getName())) {
            throw new TPDOperationException("clearAuthParam requires param  for clearAuthParam.", 1);
        }
        if (!params.containsKey(name.getName())) {
            throw new TPDOperationException("param does not exist", 1);
        }
        params.remove(name.getName());

    }

    protected static void clearAllAuthParams(Map<String, List<String>> params) throws TPDOperationException {
        // An empty map is treated as an error rather than as nothing to clear.
        if (params.isEmpty()) {
            throw new TPDOperationException("clearAllAuthParam does not contain any auth param.", 1);
        }
        params.clear();
    }
}
