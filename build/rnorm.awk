# Prints "type.name=value" (decimal; int[] as {a,b,..}) for every field of an R.java (javac-style or aapt-style).
function num(s,   i, c, v) {
  if (s ~ /^0x/) { v = 0; s = tolower(substr(s, 3)); for (i = 1; i <= length(s); i++) { c = index("0123456789abcdef", substr(s, i, 1)) - 1; v = v * 16 + c }; return v }
  return s + 0
}
function flush(   k, m, parts, out) {
  gsub(/[{};[:space:]]/, "", vals); m = split(vals, parts, ","); out = ""
  for (k = 1; k <= m; k++) if (parts[k] != "") out = out (out == "" ? "" : ",") num(parts[k])
  printf "%s.%s={%s}\n", t, arr, out; arr = ""
}
/^[[:space:]]*(\/\*|\*)/ { next }
/^[[:space:]]*public static final class [A-Za-z_]+/ { t = $0; sub(/.* class /, "", t); sub(/[^A-Za-z_].*/, "", t); next }
arr != "" { vals = vals $0; if ($0 ~ /}/) flush(); next }
/static final int\[\]/ { arr = $0; sub(/.*int\[\][[:space:]]*/, "", arr); sub(/[[:space:]=].*/, "", arr)
  vals = $0; sub(/[^=]*=/, "", vals); if (vals ~ /}/) flush(); next }
/static final int / { line = $0; sub(/.*static final int[[:space:]]+/, "", line); gsub(/[[:space:];]/, "", line)
  split(line, kv, "="); printf "%s.%s=%d\n", t, kv[1], num(kv[2]) }
